/*
 * Gift box screen: a two-column grid of gift items under a header with diamond count, cash
 * balance, price rules and links to gift, income and cash pages. initView attaches the presenter,
 * builds adapter and header, and requests the gift list, which onListResult loads for tag 19.
 * onResume and pull-to-refresh request the balance, answered in onLoginResult for tag 17, and
 * onResume and event 1002 reload the diamond count through UserManager. The loginBean field, read
 * from SpUtils and replaced after each user refresh, supplies id and token to all these calls.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.eventmessage.MessageEvent;
import com.galnotix.xyapp.view.RunningTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountPresenter;
import unnamed.AppUtils2;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.GiftAdapter2;
import unnamed.LoginView;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.SignUtils;
import unnamed.SpUtils;
import unnamed.UserManager;
import unnamed.ValidateUtils;

/**
 * 礼物列表activity
 */
@Route(path = "/ui/user/GifListActivity")
public class GifListActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    /**
     * Every request here dereferences getAppUser() without a check, so a saved session must exist
     * when this screen opens.
     */
    public LoginBean loginBean;
    /**
     * Starts empty in initView and is replaced by the server list in onListResult.
     */
    public List<BaseBean> dataList;
    public GiftAdapter2 adapter;
    /**
     * Price settings read from SpUtils under "xbapp_price"; they fill the discount and
     * minimum-withdrawal texts.
     */
    public BaseBean priceConfig;
    /**
     * Header views found in bindGiftHeader; they are not ButterKnife-bound and stay null until the
     * header is inflated.
     */
    public RunningTextView diamondNumView;
    public TextView tvMyBalance;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> data) {
        // unbind nulls tvTopRight, so results arriving after the screen is gone are dropped.
        if (tvTopRight == null) {
            return;
        }
        // Only status 200 with tag 17 changes the screen; other tags and statuses are ignored.
        if (data.getStatus() == 200) {
            switch (data.getTag()) {
                case 17:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (tvMyBalance != null) {
                                // The money value is logged and shown, and playNumber animates the
                                // diamond view to the dia value.
                                AppUtils2.logFooter("我的余额==>" + data.getData().getMoney());
                                tvMyBalance.setText("现金余额：" + data.getData().getMoney());
                                diamondNumView.playNumber(data.getData().getDia());
                            } else {
                                tvMyBalance.setText("现金余额：" + "0");
                            }
                            // The adapter is redrawn after the header values change.
                            adapter.notifyDataSetChanged();
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onError(String e) {

    }

    @Override
    public void hideLoading() {
        // Stops both the refresh and load-more indicators; the null check covers calls after
        // unbind.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> data) {
        // A null result or a screen already unbound is ignored.
        if (data == null || tvTopRight == null) {
            return;
        }
        switch (data.getTag()) {
            case 19:
                if (data.getStatus() == 200) {
                    // The server list replaces the current one; a null list leaves the adapter
                    // showing its previous items.
                    dataList = data.getData();
                    if (dataList != null) {
                        AppUtils2.logFooter("diamand size==>" + dataList.size());
                        adapter.setDatas(dataList);
                    }
                } else {
                    // A non-200 answer only shows the server message as a toast.
                    showToast("" + data.getMsg());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStringResult(BaseObjectBean<String> data) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mygift;
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        tvTopTitle.setText("礼物盒");
        tvTopRight.setText("客服");
        tvTopRight.setTextColor(Color.parseColor("#333333"));
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        // Registration lets onMessageEvent receive events on the main thread.
        EventBus.getDefault().register(this);
        presenter = new AccountPresenter();
        presenter.attachView(this);
        loginBean = SpUtils.getLoginBean();
        dataList = new ArrayList<>();
        adapter = new GiftAdapter2(this);
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        adapter.setDatas(dataList);
        recyclerview.setAdapter(adapter);
        // Inflating with the recycler as parent and false gives the header its layout params
        // without attaching it; addHeaderView places it in the adapter.
        View giftTopView = LayoutInflater.from(this).inflate(R.layout.gits_top_layout, recyclerview, false);
        bindGiftHeader(giftTopView);
        adapter.addHeaderView(giftTopView);
        // The gift list is loaded only here; pull-to-refresh reloads the balance alone.
        presenter.getDiamondList();
        // Load-more is turned off, so the only gesture is pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getBalance(loginBean.getAppUser().getToken(), loginBean.getAppUser().getId(), SignUtils.sign(loginBean.getAppUser().getId()));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 收到刷新消息时更新金豆数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event == null || tvTopRight == null) {
            return;
        }
        // Only event id 1002 reloads the diamond count; other events are ignored.
        if (event.getTagid() == 1002) {
            loadDiamondNum();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen returns to the foreground, diamonds and balance are reloaded, so
        // changes made on the sub-pages show up.
        loadDiamondNum();
        presenter.getBalance(loginBean.getAppUser().getToken(), loginBean.getAppUser().getId(), SignUtils.sign(loginBean.getAppUser().getId()));
    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right:
                ARouter.getInstance().build("/ui/pay/PayHelpActivity").navigation();
                break;
            default:
                break;
        }
    }

    public final void loadDiamondNum() {
        // On success loginBean is replaced by UserManager's refreshed copy and its diamond number
        // is shown.
        UserManager.getInstance().refreshUserInfo(loginBean.getAppUser().getId(), loginBean.getAppUser().getToken(), new UserManager.RefreshCallback() {
            @Override
            public void success() {
                loginBean = UserManager.getInstance().getLoginBean();
                if (diamondNumView != null) {
                    // "" + turns the number into text, for example 35 becomes "35".
                    diamondNumView.setText(AppUtils2.nullToEmpty("" + loginBean.getAppUser().getDiamondNum()));
                }
            }
        });
    }

    /**
     * Finds the header views, hides income and cash for sex 1, wires the links, shows the diamond
     * count and fills the price texts when settings are stored.
     */
    public final void bindGiftHeader(View giftTopView) {
        if (giftTopView == null) {
            return;
        }
        diamondNumView = giftTopView.findViewById(R.id.tv_diamond_num);
        diamondNumView.setFormat("0");
        tvMyBalance = giftTopView.findViewById(R.id.tv_my_balance);
        TextView tvMinCashNum = giftTopView.findViewById(R.id.tv_min_cash_num);
        TextView tvGiftPhone = giftTopView.findViewById(R.id.tv_gift_phone);
        TextView tvDiscountTxt = giftTopView.findViewById(R.id.tv_discount_txt);
        TextView tvDiscountTime = giftTopView.findViewById(R.id.tv_discount_time);
        TextView btnCash = giftTopView.findViewById(R.id.btn_cash);
        TextView tvMyGift = giftTopView.findViewById(R.id.tv_my_gift);
        TextView tvSendGift = giftTopView.findViewById(R.id.tv_send_gift);
        TextView tv_income = giftTopView.findViewById(R.id.tv_income);
        LinearLayout ll_gift_income = giftTopView.findViewById(R.id.ll_gift_income);
        RelativeLayout rl_cash_layout = giftTopView.findViewById(R.id.rl_cash_layout);
        // A sex value of 1 hides both the income row and the cash layout.
        if (loginBean.getAppUser().getSex() == 1) {
            ll_gift_income.setVisibility(View.GONE);
            rl_cash_layout.setVisibility(View.GONE);
        }
        tvMyGift.setOnClickListener(v -> startActivityForResult(new Intent(this, MygiftListActivity.class), 20));
        tvSendGift.setOnClickListener(v -> startActivity(new Intent(this, SendGiftListActivity.class)));
        tv_income.setOnClickListener(v -> startActivity(new Intent(this, IncomDetailsActivity.class)));
        btnCash.setOnClickListener(v -> {
            startActivity(new Intent(GifListActivity.this, CashActivity.class));
        });
        diamondNumView.setText(AppUtils2.nullToEmpty("" + loginBean.getAppUser().getDiamondNum()));
        tvGiftPhone.setText("客服微信：" + "service_demo01");
        // When "xbapp_price" is not stored, priceConfig stays null and the discount and
        // minimum-withdrawal texts are left unchanged.
        if (SpUtils.getBean("xbapp_price") != null) {
            priceConfig = SpUtils.getBean("xbapp_price");
            // The global scale is formatted by ValidateUtils before being placed in the sentence.
            tvDiscountTxt.setText("金豆：每个金豆约等于" + ValidateUtils.formatNumber(priceConfig.getGlobalScale()) + "人民币，金豆可用于送礼物或兑换相应价格的会员。");
            tvMinCashNum.setText("最低提现额度为" + priceConfig.getMinDraw() + "元");
        }
    }
}
