/*
 * Shows one paginated, pull-to-refresh list of users tied to the signed-in user. The page type
 * chosen at creation picks which presenter request fills the list: friends, follows, fans or the
 * block list. initView wires the adapter and refresh listener and starts the first load, and
 * loadData builds a signed request from the current page. The presenter answers through
 * onListResult, onError and hideLoading. The page field is shared state: refresh resets it,
 * load-more advances it and failures roll it back, while EventBus messages edit or reload the list
 * from elsewhere.
 */
package com.galnotix.xyapp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.eventmessage.MessageEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountPresenter;
import unnamed.AppUtils2;
import unnamed.BaseMvpFragment;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.LoginView;
import unnamed.MyFriendAdapter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.SignUtils;
import unnamed.UserManager;

/**
 * 朋友
 */
public class FgMyFriend extends BaseMvpFragment<AccountPresenter> implements LoginView {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout; //刷新控制

    /**
     * Rows are changed in place here and the adapter is then notified, so this is the list the
     * adapter was built with.
     */
    public List<BaseBean> list;
    public MyFriendAdapter adapter; // 适配器
    /**
     * Current 1-based page sent with each request; 1 means the next result replaces the list,
     * higher values append to it.
     */
    public int page = 1; //默认页数
    public int pageSize = 10; //默认页数数量
    public LoginBean loginBean; //用户信息
    /**
     * Picks the request in loadData (1 to 4) and filters which EventBus messages apply; it is
     * overwritten from the arguments in initView.
     */
    public int pageType = 1;

    /**
     * The page type goes into the arguments bundle so it survives fragment recreation and is read
     * back in initView.
     */
    public static FgMyFriend newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        FgMyFriend fragment = new FgMyFriend();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_listdata_refresh_layout;
    }

    @Override
    public void initView(View view) {
        // Registration makes onMessageEvent receive MessageEvent posts on the main thread.
        EventBus.getDefault().register(this);
        pageType = getArguments().getInt("pageType");
        presenter = new AccountPresenter();
        presenter.attachView(this);
        list = new ArrayList<>();
        adapter = new MyFriendAdapter(list, pageType);
        adapter.setData(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Must be read before the first loadData, which takes the app user's id, sign and token
        // from it.
        loginBean = UserManager.getInstance().getLoginBean();
        loadData(); // 第一次加载数据
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() { //刷新监听
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down restarts at page 1 so onListResult clears the list instead of
                // appending.
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; on failure onError or onListResult
                // steps it back, e.g. page 3 fails and becomes 2, so the next load-more asks for 3
                // again.
                page++;
                loadData();
            }
        });
    }

    @Override
    public void onError(String err) {
        // The failed page is undone only above 1, so page never drops below 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The null check covers calls arriving after the views are unbound; both spinners are
        // ended because either gesture may be running.
        if (refreshLayout != null) {
            AppUtils2.dismissProgressDialog();
            refreshLayout.finishRefresh(); //结束刷新
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onStringResult(BaseObjectBean<String> bean) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {
        // tvNodataTxt serves as the check that the views are still bound.
        if (bean == null || tvNodataTxt == null) {
            return;
        }
        if (bean.getStatus() == 200) {
            refreshLayout.setVisibility(View.VISIBLE);
            if (bean.getData() != null) {
                llNodata.setVisibility(View.GONE);
                // Page 1 replaces the contents: a refresh returning 10 rows leaves exactly 10,
                // while a following page 2 of 10 rows brings it to 20.
                if (page == 1) {
                    if (list != null) {
                        list.clear();
                    }
                    list.addAll(bean.getData());
                } else {
                    list.addAll(bean.getData());
                }
                adapter.notifyDataSetChanged();
            } else {
                // Null data on page 1 shows the empty view; on later pages it only reports that
                // everything is loaded.
                if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                } else {
                    AppUtils2.showToast("已加载全部数据");
                }
            }
        } else {
            // A failed first page hides the list and puts the server message in the empty view; a
            // later page keeps what is shown, rolls page back and toasts the message.
            if (page == 1) {
                refreshLayout.setVisibility(View.GONE);
                llNodata.setVisibility(View.VISIBLE);
                tvNodataTxt.setText(bean.getMsg());
            } else {
                page--;
                AppUtils2.showToast(bean.getMsg());
            }
        }

    }


    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        // Retries from the empty-state button with whatever page is current.
        loadData();
    }

    /**
     * Every request carries page, pageSize rows, user id, a sign made from that id and the token;
     * a pageType outside 1 to 4 sends nothing.
     */
    public final void loadData() {
        BaseModel baseModel = new BaseModel();
        baseModel.setPage(page);
        baseModel.setRows(pageSize);
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        baseModel.setToken(loginBean.getAppUser().getToken());
        switch (pageType) {
            case 1:
                presenter.getMyFriends(baseModel);
                break;
            case 2:
                presenter.getMyFollows(baseModel);
                break;
            case 3:
                presenter.getMyFans(baseModel);
                break;
            case 4:
                presenter.getBlackList(baseModel);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Each case compares the event against pageType, so an instance reacts only to events
        // tagged with its own page type.
        switch (event.getTagid()) {
            // Replaces every entry whose id equals the event bean's id with that bean.
            case 1720:
                if (event.getEventMsg() != null) {
                    BaseBean baseBean = (BaseBean) event.getEventMsg();
                    if (baseBean.getOtherTag() == pageType) {
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getId().equals(baseBean.getId())) {
                                    list.set(i, baseBean);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
                break;
            case 1721:
                // Reloads at the current page, but only once the views are bound and the list
                // exists.
                if ((Integer) event.getEventMsg() == pageType) {
                    AppUtils2.logFooter("11111111111111111");
                    if (tvNodataTxt != null) {
                        if (list != null) {
                            loadData();
                        }
                    }
                }
                break;
            case 1722:
                if (event.getEventMsg() != null) {
                    BaseBean baseBean = (BaseBean) event.getEventMsg();
                    if (baseBean.getOtherTag() == pageType) {
                        list.remove(baseBean.getAction());
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

}
