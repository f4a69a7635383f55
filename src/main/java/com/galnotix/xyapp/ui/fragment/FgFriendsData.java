/*
 * Loads and shows one paged user list for one tab of FgFriends. The pageType argument sets the get
 * type sent with each request. Every request also carries the page number, sort type 1, page size
 * 10 and the shared FgFriends.city. The parent drives paging through refreshData and loadNextPage.
 * Results arrive in onListResult, which replaces the list for page 1 and appends for later pages,
 * and undoes the page step when a later page is empty or fails.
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

import com.luck.picture.lib.tools.ToastUtils;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.eventmessage.EvBusUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountPresenter;
import unnamed.AppUtils2;
import unnamed.BaseMvpFragment;
import unnamed.LoginView;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.SignUtils;
import unnamed.SpUtils;
import unnamed.UserListAdapter;

public class FgFriendsData extends BaseMvpFragment<AccountPresenter> implements LoginView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.iv_nodata_icon)
    ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    UserListAdapter adapter;
    LoginBean loginBean;
    /**
     * The page number starts at 1. loadNextPage raises it before the request, and an empty or
     * failed later page lowers it again so the next pull asks for the same page.
     */
    private int page = 1;

    private List<BaseBean> dataList;
    private int pageType = 1;

    int sortType = 1;


    public static FgFriendsData newInstance(int getType) {
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", getType);
        FgFriendsData statisticsFg = new FgFriendsData();
        statisticsFg.setArguments(bundle);
        return statisticsFg;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_listdata_layout;
    }

    @Override
    public void initView(View view) {
        // Requires the arguments set by newInstance, since the value is read without a null check.
        pageType = getArguments().getInt("pageType");
        presenter = new AccountPresenter();
        presenter.attachView(this);
        dataList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        loginBean = SpUtils.getLoginBean();
        adapter = new UserListAdapter(dataList);
        adapter.setData(dataList);
        recyclerView.setAdapter(adapter);
        requestData();
    }

    /**
     * For example, while page 1 is shown, this asks for page 2. If page 2 comes back empty,
     * onListResult sets page back to 1.
     */
    public void loadNextPage() {
        page++;
        requestData();
    }

    public void refreshData() {
        page = 1;
        requestData();
    }

    private void requestData() {
        // Before initView runs there is no presenter, so a call from the parent that early does
        // nothing.
        if (presenter == null)
            return;
        BaseModel model = new BaseModel();
        // Without a stored login the request goes out without a sign, token or user id.
        if (loginBean != null) {
            model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
            model.setToken(loginBean.getAppUser().getToken());
            model.setUserId(loginBean.getAppUser().getId());
        }
        model.setPage(page);
        model.setGetType(pageType);
        model.setSortType(sortType);
        model.setCity(FgFriends.city);
        model.setPageSize(10);
        presenter.getUserList(model);
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        EvBusUtils.postMsg("2", 11133);
    }

    @Override
    public void onError(String err) {
        // A failed load-more gives back its page step. Page 1 stays at 1.
        if (page > 1)
            page--;
        if (llNodata == null)
            return;
        llNodata.setVisibility(View.VISIBLE);
        tvNodataTxt.setText("获取失败：" + err);
    }


    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> result) {
        if (tvNodataTxt == null) {
            return;
        }
        // Only the type 1 tab treats status 402 as an expired token. It clears stored preferences,
        // opens the login page and finishes the host activity. The other tabs fall through to the
        // general error path.
        if (pageType == 1) {
            if (result.getStatus() == 402) {
                //token失效
                AppUtils2.showToast("token失效，请重新登录");
                SpUtils.clear();
                ARouter.getInstance().build("/ui/user/LoginselectActivity").navigation();
                getActivity().finish();
                return;
            }
        }


        if (result != null && result.getStatus() == 200) {
            if (result.getData() != null && result.getData().size() > 0) {
                llNodata.setVisibility(View.GONE);
                // Page 1 replaces the list, for example on a refresh or a city change. Later pages
                // append to it.
                if (page == 1) {
                    dataList.clear();
                    dataList.addAll(result.getData());
                } else {
                    dataList.addAll(result.getData());
                }
                adapter.notifyDataSetChanged();
            } else {
                if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText("没有获取到您想要的数据哦！");
                } else {
                    page--;
                    ToastUtils.s(getActivity(), "已经到底了哦！再拉也没用");
                }
            }
        } else {
            // Status 501 re-sends the same request at once. On later pages it is also the one
            // error that does not undo the page step, so the retry asks for the same page.
            if (result.getStatus() == 501) {
                requestData();
            }
            if (page == 1) {
                llNodata.setVisibility(View.VISIBLE);
                tvNodataTxt.setText(result.getMsg());
            } else {
                if (result.getStatus() != 501)
                    page--;
                ToastUtils.s(getActivity(), "已经到底了哦！再拉也没用");
            }
        }
    }


    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> result) {

    }

    @Override
    public void onStringResult(BaseObjectBean<String> result) {

    }

    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        // Resets paging and reloads from page 1, then posts the event code 11122 with "1".
        page = 1;
        requestData();
        EvBusUtils.postMsg("1", 11122);
    }
}
