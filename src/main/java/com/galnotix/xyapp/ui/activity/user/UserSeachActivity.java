/*
 * Drives a user search screen: the query typed in the search box is sent through AccountPresenter
 * ten results per page, and the replies come back through the LoginView callbacks. A single page
 * counter is shared by the pull-to-refresh listener, the click handler, requestSearch and the
 * result and error callbacks. Each request reads the counter, so it must be set before
 * requestSearch is called. The first page replaces the list and later pages append to it. A failed
 * or empty later page rolls the counter back so the same page is asked for again, while an empty
 * first page swaps the list for the no-data panel.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountPresenter;
import unnamed.AppUtils2;
import unnamed.SignUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.SpUtils;
import unnamed.UserListAdapter;
import unnamed.ViewAnimUtils;
import unnamed.AppUtils2;
import unnamed.LoginView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class UserSeachActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_topRight)
    public TextView tvTopRight;
    @BindView(R.id.tv_topTitle)
    public TextView tvTopTitle;
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.ll_frist_layout)
    public LinearLayout llFristLayout;

    /**
     * Page number of the latest request, starting at 1; onListResult uses it to choose between
     * replacing and appending, and onError and empty replies undo a load-more increment.
     */
    public int page = 1;
    public LoginBean loginBean;
    /**
     * Backing list handed to the adapter; it is changed in place and only assigned in initView, so
     * the adapter shows updates after notifyDataSetChanged.
     */
    public List<BaseBean> searchResults;
    public UserListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_seach_layout;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void hideLoading() {
        // Both finish calls are made so that whichever of refresh or load-more is running stops;
        // nothing happens once refreshLayout is null.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            AppUtils2.dismissProgressDialog();
        }
    }

    @Override
    public void initView() {
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("用户搜索");

        // The presenter is attached and loginBean is read from storage here, before any search can
        // be sent; requestSearch dereferences loginBean without a null check.
        presenter = new AccountPresenter();
        presenter.attachView(this);
        loginBean = SpUtils.getLoginBean();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchResults = new ArrayList<>();
        adapter = new UserListAdapter(searchResults);
        adapter.setData(searchResults);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at the first page, so its reply replaces the list
                // instead of appending.
                page = 1;
                requestSearch();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request so that onListResult sees a page above 1
                // and appends.
                page++;
                requestSearch();
            }
        });
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {
        // Returns without touching the UI if the title view is unbound or the reply is null.
        if (tvTopTitle == null || bean == null)
            return;

        // Only a 200 status with a non-empty list counts as results; any other reply falls to the
        // empty branch.
        if (bean.getStatus() == 200 && bean.getData() != null && bean.getData().size() > 0) {
            llNodata.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            if (page == 1) {
                searchResults.clear();
                searchResults.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            } else {
                searchResults.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }

        } else {
            if (page == 1) {
                // String concatenation turns a null message into the text null instead of
                // throwing.
                tvNodataTxt.setText("" + bean.getMsg());
                llNodata.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            } else {
                // For example, load-more moves page from 2 to 3; if page 3 comes back empty, page
                // returns to 2, so the next load-more asks for page 3 again.
                page--;
            }
        }
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onStringResult(BaseObjectBean<String> bean) {

    }

    @Override
    public void onError(String error) {
        // Only a load-more is rolled back; a failed first page leaves page at 1.
        if (page > 1) {
            page--;
        }
    }

    @OnClick({R.id.btn_refresh, R.id.tv_search,R.id.iv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_refresh:
                ViewAnimUtils.playClickAnim(btnRefresh);
                // An empty query shows a toast and sends nothing, leaving page unchanged.
                if (TextUtils.isEmpty(etSearch.getText())) {
                    showToast("搜索内容不能为空哦");
                    return;
                }
                page = 1;
                requestSearch();
                break;
            case R.id.tv_search:
                ViewAnimUtils.playClickAnim(tvSearch);
                if (TextUtils.isEmpty(etSearch.getText())) {
                    showToast("搜索内容不能为空哦");
                    return;
                }
                // The search button also hides the initial layout; the retry button on the no-data
                // panel does not.
                if (llFristLayout.getVisibility() == View.VISIBLE) {
                    llFristLayout.setVisibility(View.GONE);
                }
                page = 1;
                requestSearch();
                break;
        }
    }


    /**
     * Builds the request from the current page, a page size of 10, the user's id, token and
     * signature, and the query text, then hands it to the presenter; the reply arrives later in
     * onListResult or onError.
     */
    public final void requestSearch() {
        BaseModel model = new BaseModel();
        model.setAppVersion(AppUtils2.getVersionName(this));
        model.setMobile(2);
        model.setUserId(loginBean.getAppUser().getId());
        model.setToken(loginBean.getAppUser().getToken());
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        model.setPage(page);
        model.setPageSize(10);
        model.setCondi(etSearch.getText().toString());
        presenter.searchUsers(model);

    }
}
