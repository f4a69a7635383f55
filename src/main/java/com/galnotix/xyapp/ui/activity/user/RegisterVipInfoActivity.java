/*
 * Shows the membership purchase screen reached during registration. It loads tier prices through a
 * presenter, renders them with per-day figures, and opens a payment dialog for the tier tapped.
 * initView sends the price request and applies day counts from the global config. The presenter
 * answers through onPricesLoaded, which passes the data to a main-thread Handler that calls
 * showPrices, and showPrices keeps the bean that later clicks read prices from. An EventBus event
 * with tag 1002 sets needRefresh, so the next onResume asks the presenter to refresh the user, and
 * onLoginResult saves the result and opens the main screen when registerPay is 1.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.Global;
import com.galnotix.xyapp.bean.LoginBean;
import com.galnotix.xyapp.eventmessage.MessageEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.GlideImageView;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.VipInfoPresenter;
import unnamed.SignUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import org.greenrobot.eventbus.EventBus;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.SpUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.DialogManager;
import unnamed.VipInfoView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class RegisterVipInfoActivity extends BaseMvpActivity<VipInfoPresenter> implements VipInfoView {


    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_super_vip_price)
    public TextView tvSuperVipPrice;
    @BindView(R.id.tv_super_vip_danjia)
    public TextView tvSuperVipDanjia;
    @BindView(R.id.tv_open_super_vip)
    public TextView tvOpenSuperVip;
    @BindView(R.id.iv_day2)
    public ImageView ivDay2;
    @BindView(R.id.tv_2day_tag)
    public TextView tv2dayTag;
    @BindView(R.id.tv_day2)
    public TextView tvDay2;
    @BindView(R.id.tv_price2)
    public TextView tvPrice2;
    @BindView(R.id.iv_day30)
    public ImageView ivDay30;
    @BindView(R.id.tv_day30)
    public TextView tvDay30;
    @BindView(R.id.tv_price30)
    public TextView tvPrice30;
    @BindView(R.id.iv_day90)
    public ImageView ivDay90;
    @BindView(R.id.tv_month_3)
    public TextView tvMonth3;
    @BindView(R.id.tv_day90)
    public TextView tvDay90;
    @BindView(R.id.tv_price90)
    public TextView tvPrice90;
    @BindView(R.id.tv_0)
    public TextView tv0;
    @BindView(R.id.tv_1)
    public TextView tv1;
    @BindView(R.id.iv_vip_tequan_img)
    public GlideImageView ivVipTequanImg;
    @BindView(R.id.tv_look_vip_tequan)
    public TextView tvLookVipTequan;
    @BindView(R.id.ll_nomor_vip_layout)
    public LinearLayout llNomorVipLayout;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Login state read from SpUtils in initView and replaced by the bean that a refresh returns.
     * Its user id and the sign built from it go into every presenter request.
     */
    public LoginBean loginBean;

    /**
     * The last prices shown. It stays null until showPrices has run, and each pay option in
     * onViewClicked reads its amount from it.
     */
    public BaseBean priceBean;
    /**
     * Set by the 1002 event and consumed in onResume. However many events arrive, one flag set
     * leads to at most one refresh.
     */
    public boolean needRefresh = false;
    /**
     * Day counts for the three tiers, defaulting to 7, 30 and 90. initView replaces them with
     * config values that are nonzero, and they are used to split prices into per-day figures and
     * to build labels.
     */
    public int vipDays2 = 7;
    public int vipDays30 = 30;
    public int vipDays90 = 90;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only what == 100 carries prices, and its obj is the BaseBean taken from the reply.
            if (msg.what == 100) {

                showPrices((BaseBean) msg.obj);

            }
        }
    };

    @Override
    public void onPricesLoaded(BaseObjectBean<BaseBean> baseBeanObjectBean) {
        // A null view field means the views are not bound, so the reply is dropped instead of
        // drawn.
        if (tvTopTitle == null) {
            return;
        }
        // Prices are shown only when the reply exists and its tag equals 1. Any other reply is
        // ignored without a message.
        if (baseBeanObjectBean != null && baseBeanObjectBean.getTag() == 1) {

            Message msg = new Message();
            msg.obj = baseBeanObjectBean.getData();
            msg.what = 100;
            handler.sendMessage(msg);

        }
    }

    @Override
    public void hideLoading() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(String s) {


    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> loginBeanBaseObjectBean) {
        if (tv0 == null) return;
        if (loginBean == null || loginBean.getAppUser() == null) {
            showToast("token失效请重新登录");
            ARouter.getInstance().build("/ui/user/LoginselectActivity").navigation();
            SpUtils.clear();
            finish();

            return;
        }
        loginBean = loginBeanBaseObjectBean.getData();
        // When registerPay is 1, the returned bean is saved with the token stored in SpUtils under
        // app_token (default "1") copied onto its user, and the screen moves to the main activity.
        // Any other value keeps the user on this screen.
        if (loginBean.getAppUser().getRegisterPay() == 1) {

            loginBean.getAppUser().setToken(SpUtils.get("app_token","1").toString());
            SpUtils.saveLoginBean(loginBean);
            ARouter.getInstance().build("/ui/MainActivity").navigation();
            finish();

        }
    }

    @Override
    public void showRemainDays(BaseObjectBean baseObjectBean) {
        if (tv0 == null) {
            return;
        }
        if (baseObjectBean == null) {
        }
    }


    @Override
    public void initView() {
        tvTopTitle.setText("会员中心");
        // This registration is what lets onMessageEvent receive events.
        EventBus.getDefault().register( this);
        refreshLayout.setEnableLoadMore(false);


        loginBean = SpUtils.getLoginBean();



        presenter = new VipInfoPresenter();
        presenter.attachView(this);
        // The request carries the user id and the sign that SignUtils builds from it. The answer
        // arrives in onPricesLoaded.
        presenter.loadPrices(SignUtils.sign(loginBean.getAppUser().getId()),loginBean.getAppUser().getId());

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh only ends the spinner and does not reload prices.
                refreshLayout.finishRefresh();
            }
        });

        if (Global.getGlobalConfig() != null  && !TextUtils.isEmpty(Global.getGlobalConfig().getVipPrivilegeImg())) {
            ivVipTequanImg.c(Global.getGlobalConfig().getVipPrivilegeImg() );
        }


        // Each tier's day count is taken from the config only when it is nonzero, so a zero leaves
        // the default in place.
        if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getVipDayNum1() != 0) {
            vipDays2 = Global.getGlobalConfig().getVipDayNum1();

            tv2dayTag.setText(vipDays2 +  "天会员");
        }

        if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getVipDayNum2() != 0) {
            vipDays30 = Global.getGlobalConfig().getVipDayNum2();
            tv2dayTag.setText((vipDays30 / 30)  + "个月");
        }
        if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getVipDayNum3() != 0) {
            vipDays90 = Global.getGlobalConfig().getVipDayNum3();
            // The month count uses integer division, so a config value of 100 days gives 100 / 30
            // = 3.
            tvMonth3.setText((vipDays90 / 30)  + "个月(再送30天)");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_register;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        ButterKnife.bind(this);
    }


    /**
     * Runs on the main thread. The tv0 check skips events once the views are unbound, and the
     * refresh itself is left to onResume rather than done here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {

        if (messageEvent != null && tv0 != null) {

            if (messageEvent.getTagid() == 1002) {

                needRefresh = true;

            }


        }

    }


    @Override
    public void onResume() {
        super.onResume();

        // A non-null tvDay2 stands for bound views. needRefresh is cleared before the request, so
        // a failing call is not repeated on every resume.
        if (needRefresh && tvDay2 != null) {
            needRefresh = false;

            BaseModel baseModel = new BaseModel();
            baseModel.setUserId(loginBean.getAppUser().getId());
            baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
            baseModel.setToken(loginBean.getAppUser().getToken());
            presenter.refreshUserInfo(baseModel);

        }
    }

    /**
     * Each pay option passes its own fixed code string and the matching price from priceBean. The
     * labels for the first two tiers use the current day counts: vipDays30 = 60 gives 60 / 30 = 2
     * months.
     */
    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.tv_open_super_vip,R.id.tv_1,R.id.tv_look_vip_tequan,
            R.id.tv_price2, R.id.tv_price30, R.id.tv_price90})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_open_super_vip:

                DialogManager.getInstance().showPayDialog(this, "1", "6", "" + priceBean.getSvip(),  "开通超级会员","相约超级会员充值","0");
                break;
            case R.id.tv_price2:
                DialogManager.getInstance().showPayDialog(this, "1", "8", "" + priceBean.getHalfMonthVip(),  "开通" + vipDays2 + "天会员","相约会员充值","0");
                break;
            case R.id.tv_price30:
                DialogManager.getInstance().showPayDialog(this, "1", "2", "" + priceBean.getMonthVip(), "开通" + (vipDays30 / 30) + "个月会员","相约会员充值","0");
                break;
            case R.id.tv_price90:
                DialogManager.getInstance().showPayDialog(this, "1", "3", "" + priceBean.getQuarterVip(), "开通季会员","相约会员充值","0");
                break;
            case R.id.tv_top_right:
                ARouter.getInstance().build("/ui/pay/PayHelpActivity").navigation();
                break;

            case R.id.tv_look_vip_tequan:
                ARouter.getInstance().build("/ui/WebActivity")
                        .withString("web_url", "https://www.vipapp.example/agreement/menber_privilege.html")
                        .withString("title", "会员特权")


                        .navigation();
                break;
            case R.id.tv_1:
                ARouter.getInstance().build("/ui/WebActivity")
                        .withString("web_url", "https://www.vipapp.example/agreement/menber_agree.html")
                        .withString("title", "会员协议")


                        .navigation();
                break;
        }
    }

    /**
     * Divides the price in cents by days, then by 100, and rounds to two decimals. For example,
     * 2990 cents over 30 days gives 2990 / 30 / 100 = 0.9967, shown as 1.00. A price below 1 cent,
     * including a negative one, returns the zero text without dividing.
     */
    public final String formatDailyPrice(int priceInCent, int days) {
        if (priceInCent < 1) {
            return "0元/天";
        }
        return new DecimalFormat("0.00").format((double) priceInCent / days / 100D) + "元/天";
    }

    /**
     * Drops the cents through integer division, so 2990 shows as 29 and 99 shows as 0. A price
     * below 1 cent returns the zero text.
     */
    public final String formatPrice(int priceInCent) {
        if (priceInCent < 1) {
            return "￥0";
        }
        return "￥" + priceInCent / 100;
    }

    /**
     * Must run on the main thread because it sets views, and the handler ensures this for loaded
     * prices.
     */
    public final void showPrices(BaseBean priceBean) {
        this.priceBean = priceBean;
        tvPrice2.setText(formatPrice(priceBean.getHalfMonthVip()));
        tvPrice30.setText(formatPrice(priceBean.getMonthVip()));
        tvPrice90.setText(formatPrice(priceBean.getQuarterVip()));

        tvDay2.setText(formatDailyPrice(priceBean.getHalfMonthVip(), vipDays2));
        tvDay30.setText(formatDailyPrice(priceBean.getMonthVip(), vipDays30));
        // The quarter tier's per-day figure divides by vipDays90 + 30, matching the extra thirty
        // days in its label: 90 becomes 120.
        tvDay90.setText(formatDailyPrice(priceBean.getQuarterVip(), vipDays90 + 30));

        tvSuperVipPrice.setText(formatPrice(priceBean.getSvip()) + "元");
        // The super tier is always shown as one month, so its per-day figure divides by a fixed
        // 30.
        tvSuperVipDanjia.setText("1个月   " + formatDailyPrice(priceBean.getSvip(), 30));
    }
}
