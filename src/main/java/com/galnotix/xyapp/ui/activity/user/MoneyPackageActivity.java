/*
 * Shows a wallet screen with animated counters for balance, withdrawable amount and diamonds,
 * above a paged list of income records. initView sets up the views and the presenter, wires
 * pull-to-refresh and load-more to loadData, and requests the first page. The presenter calls back
 * into onListResult to fill the list, onLoginResult to set the counters, onError to roll back a
 * failed page, and hideLoading to stop the refresh animations. The fields page and dataList are
 * shared by these callbacks. onResume runs on every return to the screen: it re-reads the
 * notification permission, re-requests the balance, and rebuilds the fee text from a stored bean.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.galnotix.xyapp.view.RecycleViewDivider;
import com.galnotix.xyapp.view.RunningTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountPresenter;
import unnamed.IncomeRecordAdapter;
import unnamed.NotificationUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.SignUtils;
import unnamed.SpUtils;
import unnamed.UserView;

@Route(path = "/ui/user/MoneyPackageActivity")
public class MoneyPackageActivity extends BaseMvpActivity<AccountPresenter> implements UserView {
    /**
     * Set in initView from SpUtils, and every request takes the user id, token and signature from
     * it, so loadData and onResume rely on it being non-null.
     */
    public LoginBean user;
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_tixian_bili)
    public TextView tvTixianBili;
    @BindView(R.id.tv_yue)
    public RunningTextView tvYue;
    @BindView(R.id.tv_ketixian)
    public RunningTextView tvKetixian;
    @BindView(R.id.tv_zuanshi)
    public RunningTextView tvZuanshi;
    @BindView(R.id.ll_zuanshi_guanli)
    public LinearLayout llZuanshiGuanli;
    @BindView(R.id.cb_tongzhi)
    public CheckBox cbTongzhi;
    @BindView(R.id.ll_isopenprimiss)
    public LinearLayout llIsopenprimiss;
    @BindView(R.id.ll_tixian)
    public LinearLayout llTixian;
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
    public IncomeRecordAdapter adapter;
    /**
     * The adapter is built on this same list, so rows change only by clearing or adding to it and
     * then calling notifyDataSetChanged.
     */
    public List<BaseBean> dataList;
    /**
     * One-based page number. Refresh resets it to 1 and load-more increments it before the
     * request, so onListResult and onError read the page that was just asked for.
     */
    public int page = 1;
    /**
     * Rows requested per page, sent as rows in each BaseModel.
     */
    public int pageSize = 10;
    @Override
    public void initView() {
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("钱包");
        dataList = new ArrayList<>();
        presenter = new AccountPresenter();
        presenter.attachView(this);
        user = SpUtils.getLoginBean();
        adapter = new IncomeRecordAdapter(dataList);
        tvNodataTxt.setText("您还没有任何余额操作，快去打招呼、上传照片、视频设置微信都可以给你带来收益哦");
        btnRefresh.setText("去看看");
        // Each counter starts with the format "0" and animates over 60 frames when playNumber is
        // later called from onLoginResult.
        tvYue.setFormat("0");
        tvYue.setFrames(60);
        tvKetixian.setFormat("0");
        tvKetixian.setFrames(60);
        tvZuanshi.setFormat("0");
        tvZuanshi.setFrames(60);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new RecycleViewDivider(this, 1, 1, getResources().getColor(R.color.lines_color)));
        // Refresh restarts from page 1, so onListResult replaces the list; load-more advances the
        // page, so the new rows are appended.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                page++;
                loadData();
            }
        });
        adapter.setData(dataList);
        recyclerview.setAdapter(adapter);
        // The first page is requested as soon as setup finishes; the balance is requested
        // separately in onResume.
        loadData();
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> response) {
        // The null check on a bound view lets the callback do nothing once the views are no longer
        // bound.
        if (response != null && tvNodataTxt != null) {
            // tag 17 is the answer to the balance request
            if (response.getTag() == 17) {
                if (response.getStatus() == 200) {
                    LoginBean loginBean = response.getData();
                    // When money is null, only the balance text is set to "0元", and the other two
                    // counters keep whatever they showed before.
                    if (loginBean != null && loginBean.getMoney() != null) {
                        tvYue.playNumber(Integer.parseInt(loginBean.getMoney()));
                        tvKetixian.playNumber(Integer.parseInt(loginBean.getPosition()));
                        tvZuanshi.playNumber(loginBean.getDia());
                    } else {
                        tvYue.setText("0" + "元");
                    }
                }
            }
        }
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> response) {
        if (response != null && response.getStatus() == 200) {
            if (response.getData() != null && response.getData().size() > 0) {
                llNodata.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // Page 1 replaces the contents, so a refresh does not duplicate rows. Later pages
                // are appended.
                if (page == 1) {
                    dataList.clear();
                    dataList.addAll(response.getData());
                } else {
                    dataList.addAll(response.getData());
                }
                adapter.notifyDataSetChanged();
            } else {
                // An empty later page leaves the list as it is, so scrolling past the last record
                // keeps the rows already shown. Only an empty first page switches to the no-data
                // view.
                if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            }
        } else {
            // A non-200 status or a null response hides the list behind the no-data view, even on
            // a later page.
            if (response != null) {
                showToast(response.getMsg() + "");
            }
            llNodata.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStringResult(BaseObjectBean<String> response) {
    }

    /**
     * Builds the paged income request from page, pageSize and the logged-in user's id, token and
     * signature, and hands it to the presenter. Results come back through onListResult or onError.
     */
    public final void loadData() {
        BaseModel baseModel = new BaseModel();
        baseModel.setPage(page);
        baseModel.setRows(pageSize);
        baseModel.setSign(SignUtils.sign(user.getAppUser().getId()));
        baseModel.setToken(user.getAppUser().getToken());
        baseModel.setUserId(user.getAppUser().getId());
        presenter.getIncome(baseModel);
    }

    @Override
    public void hideLoading() {
        // Both animations are finished whichever one started the request, so neither the refresh
        // nor the load-more spinner is left running.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(String error) {
        // Undoes the increment made by load-more, so the next attempt asks for the same page. For
        // example, load-more from page 3 sets page to 4; if that request fails, page goes back to
        // 3. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pake_mine;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The checkbox mirrors the system notification setting each time the screen resumes, so it
        // updates after the user returns from the settings opened by the ll_isopenprimiss row.
        if (!NotificationUtils.isNotificationEnabled(this)) {
            cbTongzhi.setChecked(false);
        } else {
            cbTongzhi.setChecked(true);
        }
        presenter.getBalance(user.getAppUser().getToken(), user.getAppUser().getId(), SignUtils.sign(user.getAppUser().getId()));
        // The fee text is built only when the bean stored under "xbapp_price" exists. It fills in
        // the two percentages for ordinary and member withdrawals.
        if (SpUtils.getBean("xbapp_price") != null && tvTixianBili != null) {
            BaseBean baseBean = SpUtils.getBean("xbapp_price");
            tvTixianBili.setText("每当有人付费查看您的联系方式、相册，报名您的活动，所得收益都会进入这里。普通用户提现将收取" + baseBean.getWomenDrawRmb() + "%手续费，会员用户收取" + baseBean.getVipWomenDrawRmb() + "%手续费。");
        }
    }

    @OnClick({R.id.iv_top_back, R.id.ll_zuanshi_guanli, R.id.ll_isopenprimiss, R.id.ll_tixian, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_zuanshi_guanli:
                startActivity(new Intent(MoneyPackageActivity.this, DiamondBanneceActivity.class));
                break;
            case R.id.ll_isopenprimiss:
                if (NotificationUtils.isNotificationEnabled(this)) {
                    showToast("通知已开启");
                } else {
                    NotificationUtils.openNotificationSettings(this);
                }
                break;
            case R.id.ll_tixian:
                startActivity(new Intent(MoneyPackageActivity.this, CashActivity.class));
                break;
            // The no-data button labelled "去看看" closes this screen rather than reloading the list.
            case R.id.btn_refresh:
                finish();
                break;
        }
    }
}
