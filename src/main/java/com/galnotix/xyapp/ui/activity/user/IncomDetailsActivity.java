/*
 * Shows a titled page with a back arrow, a list area inside a pull-to-refresh layout and an
 * empty-state panel, and implements the LoginView callbacks without acting on any of them. Views
 * are bound in onCreate. The back arrow finishes the activity, and a click on the refresh button
 * goes to the same handler, which only tests for the back arrow.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.AccountPresenter;
import unnamed.LoginView;

public class IncomDetailsActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.iv_nodata_icon)
    public ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    public TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    public Button btnRefresh;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Reads the bound view fields, so it relies on ButterKnife.bind having already filled them.
     * Otherwise the title and back-arrow references would be null.
     */
    @Override
    public void initView() {
        tvTopTitle.setText("收入明细");
        ivTopBack.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_incom;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * super.onCreate runs first because ButterKnife looks up the ids in the activity's view tree,
     * so the layout from getLayoutId must already be in place when bind is called.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> loginBean) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> listData) {

    }

    @Override
    public void onStringResult(BaseObjectBean<String> stringData) {

    }

    @Override
    public void onError(String s) {

    }

    /**
     * Both ids are routed here, but only the back arrow is checked. Any other id passes through
     * with no effect.
     */
    @OnClick({R.id.iv_top_back, R.id.btn_refresh})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_top_back)
            finish();
    }
}
