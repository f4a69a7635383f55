package com.galnotix.xyapp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils2;
import unnamed.ListAdapter;
import unnamed.MailListPresenter;
import unnamed.MailListView;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.SignUtils;
import unnamed.SpUtils;

/**
 * 同城动态
 */
@Route(path = "/ui/SameCityActivity")
public class SameCityActivity extends BaseMvpActivity<MailListPresenter> implements MailListView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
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

    public LoginBean user;
    /**
     * page is 1-based. Refresh and retry reset it to 1, and load-more increments it.
     */
    public int page = 1;
    public List<BaseBean> items;
    public ListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({ R.id.iv_top_back, R.id.btn_refresh}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_refresh:
                // Retry goes back to the first page, so the list is replaced rather than appended.
                page = 1;
                requestList();
                break;
        }
    }

    @Override
    public void initView() {
        tvTopTitle.setText("同城动态");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);

        user = SpUtils.getLoginBean();
        // The presenter is created and attached here, before the first requestList call uses it.
        presenter = new MailListPresenter();
        presenter.attachView(this);
        items = new ArrayList<>();
        // The adapter is built on the same items list, so changing items and calling
        // notifyDataSetChanged updates what is shown.
        adapter = new ListAdapter(items);
        adapter.setData(items);

        //清除指定会话的未读消息
        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, "同城动态", null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        requestList();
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
    }

    /**
     * Requests page `page` with 10 items per page; for example, page 3 covers items 21 to 30. It
     * dereferences user, so a logged-in user is required.
     */
    public final void requestList() {
        BaseModel mParam = new BaseModel();
        mParam.setAppVersion(AppUtils2.getVersionName(this));
        mParam.setMobile(2);
        mParam.setPage(page);
        mParam.setPageSize(10);
        mParam.setSign(SignUtils.sign(user.getAppUser().getId()));
        mParam.setToken(user.getAppUser().getToken());
        mParam.setUserId(user.getAppUser().getId());
        presenter.loadList(mParam);
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> response) {
        // A null tvTopTitle means the views were unbound, so a response that arrives late is
        // dropped.
        if (tvTopTitle == null) return;
        if (response != null) {
            // Only responses tagged 15 are handled; any other tag is ignored.
            if (response.getTag() == 15) {
                if (response.getStatus() == 200) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        // Page 1 replaces the list, and later pages append to it.
                        if (page == 1) {
                            items.clear();
                            items.addAll(response.getData());
                        } else {
                            items.addAll(response.getData());
                        }
                       adapter.notifyDataSetChanged();
                    } else if (page == 1) {
                        refreshLayout.setVisibility(View.GONE);
                        llNodata.setVisibility(View.VISIBLE);
                        tvNodataTxt.setText("暂时没有获取到你想要的的数据");
                    }
                } else if (page == 1) {
                    refreshLayout.setVisibility(View.GONE);
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodataTxt.setText("暂时没有获取到你想要的的数据");
                }
            }
        }
    }

    @Override
    public void onBaseResult(BaseObjectBean<BaseBean> response) {

    }

    @Override
    public void onError(String error) {
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void showLoading() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_listdata;
    }

    @Override
    public void hideLoading() {
        // refreshLayout is null once the views are unbound, so the check is needed.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }
}
