/*
 * Shows a paged list of visit records with pull-to-refresh and load-more, sending one of two
 * presenter requests chosen by the pageType argument. initView reads that argument, attaches an
 * AccountPresenter, hands the shared items list to the adapter and loads the first page. Refresh
 * resets page to 1 and load-more increments it; both then call loadData. Results come back through
 * the UserView callbacks: onListResult replaces or appends items and switches between the list and
 * the no-data panel, onError rolls page back, and hideLoading ends both refresh animations.
 * Because page is read by the request builders and by the result handler, it must be set before
 * each loadData call.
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

import com.flyco.roundview.RoundTextView;
import com.luck.picture.lib.tools.ToastUtils;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.ui.activity.user.LookMeActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountPresenter;
import unnamed.BaseMvpFragment;
import unnamed.DataAdapter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.SignUtils;
import unnamed.SpUtils;
import unnamed.UserView;

/**
 * 访问记录 相关
 */
public class FgVisterData extends BaseMvpFragment<AccountPresenter> implements UserView {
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
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_open_vip)
    public RoundTextView tvOpenVip;
    @BindView(R.id.ll_need_open_vip)
    public LinearLayout llNeedOpenVip;
    /**
     * The adapter holds this same list, so every clear or addAll here must be followed by
     * notifyDataSetChanged to redraw.
     */
    public List<BaseBean> items;
    public DataAdapter adapter;
    /**
     * One-based page number sent with each request; load-more raises it before requesting and
     * onError lowers it again on failure.
     */
    public int page = 1;

    /**
     * A value of 1 makes loadData call requestVisitList and any other value calls
     * requestVisitRecord; the adapter is also given this value.
     */
    public int pageType = 1;
    /**
     * Read once in initView, so every later request signs with this stored user rather than
     * re-reading preferences.
     */
    public LoginBean loginUser;

    @Override
    public int getLayoutId() {
        return R.layout.fg_listdata_refresh_layout;
    }

    /**
     * Stores pageType in the arguments Bundle under the key initView reads, so the value survives
     * fragment recreation.
     */
    public static FgVisterData newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        FgVisterData fragment = new FgVisterData();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        // getArguments returns null when the fragment was not built through newInstance, and this
        // call would then throw.
        pageType = getArguments().getInt("pageType");

        // The request methods return early while presenter is null, so loadData does nothing until
        // this line has run.
        presenter = new AccountPresenter();
        presenter.attachView(this);

        items = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        loginUser = SpUtils.getLoginBean();
        adapter = new DataAdapter(items);
        adapter.setData(items);
        adapter.setPageType(pageType);

        recyclerView.setAdapter(adapter);
        // The first page is requested before the refresh listener is attached, using page 1 from
        // the field initializer.
        loadData();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadData();
            }
        });
    }

    @OnClick({R.id.btn_refresh, R.id.tv_open_vip, R.id.ll_need_open_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                page = 1;
                loadData();
                break;
            case R.id.tv_open_vip:
                ARouter.getInstance().build("/ui/user/VipInfoActivity").navigation();
                break;
        }
    }

    @Override
    public void onStringResult(BaseObjectBean<String> baseObjectBean) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> loginBeanBaseObjectBean) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> data) {
        // The binding sets view fields to null on unbind, so a result that arrives after the views
        // are gone is dropped here.
        if (tvNodataTxt == null) {
            return;
        }
        if (data != null && data.getStatus() == 200) {
            if (data.getData() != null && data.getData().size() > 0) {
                llNodata.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);

                // Page 1 replaces the list: a refresh after three loaded pages of 10 clears 30
                // rows and shows the new 10.
                if (page == 1) {
                    if (items != null) {
                        items.clear();
                    }
                    items.addAll(data.getData());
                    // Visitor totals are read from the first record; the host activity must be a
                    // LookMeActivity or the cast throws.
                    if (getActivity() != null && data.getData().get(0).getCount() != 0) {
                        // 第一页时更新页面上的访问人数
                        ((LookMeActivity)getActivity()).updateVisitorCount(data.getData().get(0).getCount(), data.getData().get(0).getTodayCount());
                    }
                } else {
                    items.addAll(data.getData());
                }
                adapter.notifyDataSetChanged();
            } else {
                // An empty successful page after the first leaves the list as it is; only on page
                // 1 does the no-data panel show the server message.
                if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText(data.getMsg());
                    refreshLayout.setVisibility(View.GONE);
                }
            }
        } else {
            // A null or non-200 response on a later page only shows a toast, while on page 1 it
            // swaps the list for the no-data panel.
            if (page == 1) {
                llNodata.setVisibility(View.VISIBLE);
                if (data != null) {
                    tvNodataTxt.setText(data.getMsg());
                }
                refreshLayout.setVisibility(View.GONE);
            } else {
                ToastUtils.s(getActivity(), "已经到底了哦！再拉也没用");
            }
        }
    }

    @Override
    public void hideLoading() {
        // May be called after unbind, when refreshLayout is already null.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onError(String emsg) {
        // Undoes the load-more increment: failing while fetching page 3 sets page back to 2, so
        // the next load-more asks for page 3 again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        if (llNodata == null) {
            return;
        }
        llNodata.setVisibility(View.VISIBLE);
        tvNodataTxt.setText("获取失败：" + emsg);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Requests 10 rows of the current page with type "2"; sign, token and user id are added only
     * when a logged-in user with an app user was found.
     */
    public final void requestVisitList() {
        if (presenter == null) {
            return;
        }

        BaseModel model = new BaseModel();
        if (loginUser != null && loginUser.getAppUser() != null) {
            model.setSign(SignUtils.sign(loginUser.getAppUser().getId()));
            model.setToken(loginUser.getAppUser().getToken());
            model.setUserId(loginUser.getAppUser().getId());
        }
        model.setPage(page);
        model.setType("2");
        model.setRows(10);
        presenter.getRecordData(model);
    }

    /**
     * Builds the same paged request without a type and sends it through getSeeRecordData.
     */
    public final void requestVisitRecord() {
        if (presenter == null) {
            return;
        }

        BaseModel model = new BaseModel();
        if (loginUser != null && loginUser.getAppUser() != null) {
            model.setSign(SignUtils.sign(loginUser.getAppUser().getId()));
            model.setToken(loginUser.getAppUser().getToken());
            model.setUserId(loginUser.getAppUser().getId());
        }
        model.setPage(page);
        model.setRows(10);
        presenter.getSeeRecordData(model);
    }

    // 按 pageType 选择请求
    public final void loadData() {
        if (pageType == 1) {
            requestVisitList();
        } else {
            requestVisitRecord();
        }
    }

}
