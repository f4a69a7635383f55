/*
 * Lists comment notifications for the user stored by SpUtils, with pull-to-refresh and paging.
 * initView creates dataList, gives it to the adapter, attaches the presenter and sends the first
 * request. Refresh, load-more and the no-data refresh button set page and then call requestList.
 * Results reach onDynamicListResult, which changes dataList in place and notifies the adapter. An
 * empty first page swaps the list for a no-data view, and onError undoes a failed load-more step.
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
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.BaseArrayBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.DynamicBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils2;
import unnamed.AppUtils2;
import unnamed.BaseMvpFragment;
import unnamed.CommentMsgAdapter;
import unnamed.CommentMsgView;
import unnamed.DynamicPresenter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.SignUtils;
import unnamed.SpUtils;

/**
 * 评论消息
 */
public class FgCommentMsg extends BaseMvpFragment<DynamicPresenter> implements CommentMsgView {
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;
    @BindView(R.id.tv_open_vip)
    public RoundTextView tvOpenVip;
    @BindView(R.id.ll_need_open_vip)
    public LinearLayout llNeedOpenVip;

    /**
     * The list handed to the adapter at construction. Results are cleared or appended here, then
     * notifyDataSetChanged is called, instead of passing a new list to the adapter.
     */
    public List<DynamicBean> dataList;
    public CommentMsgAdapter adapter;
    public LoginBean loginUser;
    public int page = 1;

    /**
     * The id is stored only as the "pageType" argument.
     */
    public static FgCommentMsg newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("pageType", id);
        FgCommentMsg fragment = new FgCommentMsg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_listdata_refresh_layout;
    }

    @Override
    public void initView(View rootView) {
        dataList = new ArrayList<>();
        // Read once here. requestList takes the user id and token from it on every call, so a
        // stored login is needed before any request.
        loginUser = SpUtils.getLoginBean();
        presenter = new DynamicPresenter();
        presenter.attachView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommentMsgAdapter(dataList);
        adapter.setData(dataList);
        recyclerView.setAdapter(adapter);
        // Refresh resets to page 1, and load-more increments before requesting.
        // onDynamicListResult relies on page to choose between replacing and appending.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                requestList();
            }
        });
        requestList();
    }

    /**
     * The no-data view's button starts again from page 1, so a non-empty result can show the list
     * again.
     */
    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        page = 1;
        requestList();
    }

    public final void requestList() {
        BaseModel baseModel = new BaseModel();
        // The signature covers only the user id. The request also carries the token, the app
        // version name, a fixed mobile value of 2 and a page size of 10.
        baseModel.setSign(SignUtils.sign(loginUser.getAppUser().getId()));
        baseModel.setAppVersion(AppUtils2.getVersionName(getActivity()));
        baseModel.setMobile(2);
        baseModel.setPageSize(10);
        baseModel.setPage(page);
        baseModel.setToken(loginUser.getAppUser().getToken());
        baseModel.setUserId(loginUser.getAppUser().getId());
        presenter.loadCommentMessages(baseModel);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onError(String message) {
        // Rolls back a load-more step: a failed request for page 4 leaves page at 3. A failure on
        // page 1 leaves it at 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void hideLoading() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            AppUtils2.dismissProgressDialog();
        }
    }

    @Override
    public void onDynamicListResult(BaseObjectBean<List<DynamicBean>> dynamicBeanList) {
        // Stops before touching any view when the bound views are not available.
        if (tvNodataTxt == null) return;
        // Only responses tagged 15 are handled here. Responses with other tags, or null, change
        // nothing.
        if (dynamicBeanList != null && dynamicBeanList.getTag() == 15) {
            // Success needs status 200 and a non-null, non-empty list. An empty page is handled
            // the same way as a failed one.
            if (dynamicBeanList.getStatus() == 200 && dynamicBeanList.getData() != null && dynamicBeanList.getData().size() > 0) {
                if (page == 1) {
                    // A first page with data hides the no-data layout, shows the list again and
                    // replaces all earlier rows.
                    llNodata.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    dataList.clear();
                    dataList.addAll(dynamicBeanList.getData());
                } else {
                    dataList.addAll(dynamicBeanList.getData());
                }
                adapter.notifyDataSetChanged();
            } else {
                // An empty first page hides the list behind the no-data message, while an empty
                // later page only shows a toast.
                if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText("没有找到相关数据哦！");
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    AppUtils2.showToast("没有更多数据哦");
                }
            }
        }
    }

    @Override
    public void onDynamicResult(BaseObjectBean<DynamicBean> dynamicBean) {

    }

    @Override
    public void onBannerResult(BaseObjectBean<List<BaseArrayBean.BannerBean>> bannerBeans) {

    }
}
