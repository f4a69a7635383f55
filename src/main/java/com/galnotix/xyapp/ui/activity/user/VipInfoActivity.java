/*
 * Shows the member center: avatar, nickname, membership level, remaining days and points progress,
 * plus prices for three timed plans and a super plan, each opening a payment dialog when tapped.
 * initView attaches a VipInfoPresenter, requests membership info and prices, and applies plan day
 * counts from the global config. The presenter answers through showRemainDays and onPricesLoaded.
 * The handler runs UI work by message code: 100 shows prices, 102 refreshes the stored user, 103
 * sets the progress bar. An EventBus event tagged 1002 marks the screen stale, so the next
 * onResume refreshes the user before reloading info instead of only reloading it.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.moos.library.HorizontalProgressView;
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

import unnamed.AppUtils2;
import unnamed.DialogManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.SignUtils;
import unnamed.SpUtils;
import unnamed.UserManager;
import unnamed.ValidateUtils;
import unnamed.VipInfoPresenter;
import unnamed.VipInfoView;

@Route(path = "/ui/user/VipInfoActivity")
public class VipInfoActivity extends BaseMvpActivity<VipInfoPresenter> implements VipInfoView {
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.iv_header)
    public GlideImageView ivHeader;
    @BindView(R.id.cd_header_layout)
    public CardView cdHeaderLayout;
    @BindView(R.id.tv_username)
    public TextView tvUsername;
    @BindView(R.id.tv_vip_lv)
    public TextView tvVipLv;
    @BindView(R.id.tv_vip_time)
    public TextView tvVipTime;
    @BindView(R.id.tv_jifen_why)
    public TextView tvJifenWhy;
    @BindView(R.id.tv_jifen)
    public TextView tvJifen;
    @BindView(R.id.progressView_horizontal)
    public HorizontalProgressView progressViewHorizontal;
    @BindView(R.id.tv_vip_start)
    public TextView tvVipStart;
    @BindView(R.id.tv_vip_end)
    public TextView tvVipEnd;
    @BindView(R.id.tv_super_vip_price)
    public TextView tvSuperVipPrice;
    @BindView(R.id.tv_super_vip_danjia)
    public TextView tvSuperVipDanjia;
    @BindView(R.id.tv_open_super_vip)
    public TextView tvOpenSuperVip;
    @BindView(R.id.iv_day2)
    public ImageView ivDay2;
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
    @BindView(R.id.tv_look_vip_tequan)
    public TextView tvLookVipTequan;
    @BindView(R.id.iv_vip_tequan_img)
    public GlideImageView ivVipTequanImg;
    @BindView(R.id.ll_nomor_vip_layout)
    public LinearLayout llNomorVipLayout;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_2day_tag)
    public TextView tv2dayTag;
    @BindView(R.id.tv_30day_tag)
    public TextView tv30dayTag;

    /**
     * Read from SpUtils in initView and replaced after a successful refresh in message 102; every
     * request takes its user id, token and sign input from here.
     */
    public LoginBean loginBean;

    /**
     * Used in message 102: if this value is above the stored vipState, the stored one is raised to
     * it and saved.
     */
    public int vipState=1;//1：普通用户，8：超级会员

    /**
     * 是否需要刷新
     */
    public boolean needRefresh=false;
    /**
     * Defaults used for tag labels and per-day prices unless the global config gives a nonzero
     * value in initView.
     */
    public int halfMonthDays=7;
    public int monthDays=30;
    public int quarterDays=90;

    /**
     * Null until the first price response reaches showPrices; every payment click checks it and
     * does nothing while it is null.
     */
    public BaseBean priceBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tvTopTitle.setText("会员中心");

        // Registration lets onMessageEvent receive events on the main thread.
        EventBus.getDefault().register(this);
        refreshLayout.setEnableLoadMore(false);
        loginBean=SpUtils.getLoginBean();
        presenter=new VipInfoPresenter();
        presenter.attachView(this);
        // Info and prices are requested one after the other without waiting, and either response
        // may arrive first.
        requestVipInfo();

         presenter.loadPrices(SignUtils.sign(loginBean.getAppUser().getId()),loginBean.getAppUser().getId());

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestVipInfo();
            }
        });

        ivHeader.g(loginBean.getAppUser().getUserheads());
        tvUsername.setText(loginBean.getAppUser().getNick());

        // Fills the points progress bar from the stored scale after 300 ms.
        handler.sendEmptyMessageDelayed(103,300);

        if(Global.getGlobalConfig()!=null&&!TextUtils.isEmpty(Global.getGlobalConfig().getVipPrivilegeImg())){
            ivVipTequanImg.c(Global.getGlobalConfig().getVipPrivilegeImg());
        }

        // Each config override also rewrites its tag, e.g. VipDayNum1 = 15 gives "15天会员".
        if(Global.getGlobalConfig()!=null&&Global.getGlobalConfig().getVipDayNum1()!=0){
            halfMonthDays=Global.getGlobalConfig().getVipDayNum1();
            tv2dayTag.setText(halfMonthDays+"天会员");
        }
        if(Global.getGlobalConfig()!=null&&Global.getGlobalConfig().getVipDayNum2()!=0){
            monthDays=Global.getGlobalConfig().getVipDayNum2();
            // Integer division, e.g. 60 days shows "2个月"; 45 days would also show "1个月".
            tv30dayTag.setText(monthDays/30+"个月");
        }
        if(Global.getGlobalConfig()!=null&&Global.getGlobalConfig().getVipDayNum3()!=0){
            quarterDays=Global.getGlobalConfig().getVipDayNum3();
            // The per-day price in showPrices adds 30 to quarterDays to match this label, e.g. 90
            // shows "3个月(再送30天)" and prices over 120 days.
            tvMonth3.setText(quarterDays/30+"个月(再送30天)");
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 103:
                    if(progressViewHorizontal!=null){
                        // The view check lets a delayed 103 do nothing once the progress view is
                        // gone.
                        progressViewHorizontal.setProgress(loginBean.getAppUser().getScale());
                    }
                    break;
                case 102:
                    // Runs asynchronously; only on success is loginBean swapped for the refreshed
                    // copy, the progress bar reset 200 ms later and info reloaded.
                    UserManager.getInstance().refreshUserInfo(loginBean.getAppUser().getId(), loginBean.getAppUser().getToken(), new UserManager.RefreshCallback() {
                        @Override
                        public void success() {
                            loginBean=UserManager.getInstance().getLoginBean();
                            handler.sendEmptyMessageDelayed(103,200);
                            requestVipInfo();
                        }
                    });
                    // Runs right away, before the refresh callback, on the old loginBean.
                    if(vipState>loginBean.getAppUser().getVipState()){
                        loginBean.getAppUser().setVipState(vipState);
                        SpUtils.saveLoginBean(loginBean);
                    }
                    break;
                case 100:
                    // The price object travels in msg.obj, set by onPricesLoaded.
                    showPrices((BaseBean) msg.obj);
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent){
        // Only tag 1002 counts, and only while views are bound; the flag is read on the next
        // onResume.
        if(messageEvent!=null&& tvUsername!=null&&messageEvent.getTagid()==1002){
            needRefresh=true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When stale, the user is refreshed after 600 ms and info reloads in its callback; the
        // flag is cleared so later resumes reload info only.
        if(needRefresh&&tvDay2!=null){
            handler.sendEmptyMessageDelayed(102,600);
            needRefresh=false;
        }else{
            requestVipInfo();
        }
    }

    /**
     * Each call sends a fresh BaseModel with the user's id, token and a sign built from the id; it
     * serves initView, onResume, pull-to-refresh and message 102.
     */
    public final void requestVipInfo(){
        BaseModel baseModel=new BaseModel();
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId()));
        presenter.loadVipInfo(baseModel);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh animation started by the refresh listener.
        if(refreshLayout!=null){
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onPricesLoaded(BaseObjectBean<BaseBean> result) {
        // A null title view or result ends the call with no update.
        if(tvTopTitle==null||result==null){
            return;
        }
        // Only tag 1 shows prices; they go through the handler as message 100 so showPrices runs
        // on the main thread.
        if(result.getTag()==1){
            Message message=new Message();
            message.obj=result.getData();
            message.what=100;
            handler.sendMessage(message);
        }
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> result) {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void showRemainDays(final BaseObjectBean result) {
        // Returns early when views are unbound or there is no result; otherwise the update is
        // moved onto the UI thread.
        if(tvUsername==null||result==null){
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(result.getStatus()==200){
                    if(tvDay2==null){
                        return;
                    }
                    // The data is parsed as a double and truncated, e.g. "12.0" or "12.7" both
                    // give 12 days.
                    int day=(int)Double.parseDouble(result.getData().toString());
                    AppUtils2.logFooter("day==>"+day);
                    // A value of 8888 hides the remaining-time label; the switch below still sets
                    // its text, but it stays hidden.
                    if(day==8888){
                        tvVipTime.setVisibility(View.GONE);
                    }
                    int nextVipLv=loginBean.getAppUser().getVipLv();
                    // Cases 1, 2–7 and 8 style the level badge and bar colors; any other state
                    // leaves these views as they were.
                    switch (loginBean.getAppUser().getVipState()){
                        case 1://非会员
                            tvVipLv.setVisibility(View.GONE);
                            tvVipTime.setText("暂未开通会员");
                            tvVipStart.setText("vip"+nextVipLv);
                            // Start and end labels show the current level and the next, e.g. level
                            // 3 gives "vip3" and "vip4".
                            tvVipEnd.setText("vip"+(nextVipLv+1));
                            progressViewHorizontal.setTrackColor(Color.parseColor("#DEDEDE"));
                            progressViewHorizontal.setStartColor(Color.parseColor("#666666"));
                            progressViewHorizontal.setEndColor(Color.parseColor("#666666"));
                            break;
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            tvVipLv.setVisibility(View.VISIBLE);
                            ValidateUtils.setVipView(loginBean.getAppUser().getVipState(), loginBean.getAppUser().getVipLv(), tvVipLv);
                            tvVipTime.setText("剩余："+day+"天");
                            tvVipStart.setText("vip"+nextVipLv);
                            tvVipEnd.setText("vip"+(nextVipLv+1));
                            progressViewHorizontal.setTrackColor(Color.parseColor("#60FFFFFF"));
                            progressViewHorizontal.setStartColor(Color.parseColor("#FFFFFF"));
                            progressViewHorizontal.setEndColor(Color.parseColor("#FFFFFF"));
                            break;
                        case 8://超级会员
                            tvVipLv.setVisibility(View.VISIBLE);
                            // A level of 0 is shown as 1, e.g. vipLv 0 gives "svip1", while the
                            // bar labels below still use the raw level.
                            tvVipLv.setText("svip"+(loginBean.getAppUser().getVipLv()==0? 1:loginBean.getAppUser().getVipLv()));
                            progressViewHorizontal.setTrackColor(Color.parseColor("#FFEAD8"));
                            progressViewHorizontal.setStartColor(Color.parseColor("#E89658"));
                            progressViewHorizontal.setEndColor(Color.parseColor("#E89658"));
                            tvVipTime.setText("剩余："+day+"天");
                            tvVipStart.setText("svip"+nextVipLv);
                            tvVipEnd.setText("svip"+(nextVipLv+1));
                            tvOpenSuperVip.setText("续费");
                            break;
                    }
                }else{
                    AppUtils2.logFooter("获取会员天数失败==》"+result.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.tv_1, R.id.tv_look_vip_tequan, R.id.iv_top_back, R.id.tv_top_right, R.id.tv_jifen_why,
            R.id.tv_price2, R.id.tv_price30, R.id.tv_price90, R.id.tv_open_super_vip})
    public void onViewClicked(View view) {
        // Two links open the web page with a title, back finishes, the top-right text opens pay
        // help, and the four price views open payment dialogs.
        switch (view.getId()) {
            case R.id.tv_1:
                ARouter.getInstance().build("/ui/WebActivity")
                        .withString("web_url","https://www.app-site.example/agreement/menber_agree.html")
                        .withString("title","会员协议")
                        .navigation();
                break;
            case R.id.tv_look_vip_tequan:
                ARouter.getInstance().build("/ui/WebActivity")
                        .withString("web_url","https://www.app-site.example/agreement/menber_privilege.html")
                        .withString("title","会员特权")
                        .navigation();
                break;
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right:
                ARouter.getInstance().build("/ui/pay/PayHelpActivity").navigation();
                break;
            case R.id.tv_jifen_why:
                DialogManager.getInstance().showTypeNewDialog(this);
                break;
            case R.id.tv_price2:
                // Price clicks before prices load are ignored.
                if(priceBean==null) break;
                // The amount is the raw value from priceBean as a string, not the yuan text shown
                // on screen; the label uses the current halfMonthDays.
                DialogManager.getInstance().showPayDialog(this,"1","8",""+priceBean.getHalfMonthVip(),"开通"+halfMonthDays+"天会员","相约会员充值","0");
                break;
            case R.id.tv_price30:
                if(priceBean==null) break;
                // Uses monthDays / 30 for the label, matching the 30-day tag.
                DialogManager.getInstance().showPayDialog(this,"1","2",""+priceBean.getMonthVip(),"开通"+(monthDays/30)+"个月会员","相约会员充值","0");
                break;
            case R.id.tv_price90:
                if(priceBean==null) break;
                DialogManager.getInstance().showPayDialog(this,"1","3",""+priceBean.getQuarterVip(),"开通季会员","相约会员充值","0");
                break;
            case R.id.tv_open_super_vip:
                if(priceBean==null) break;
                DialogManager.getInstance().showPayDialog(this,"1","6",""+priceBean.getSvip(),"开通超级会员","相约超级会员充值","0");
                break;
        }
    }

    /**
     * Turns a total in hundredths of a yuan into a per-day price to two decimals, e.g. 3000 over
     * 30 days is 3000/30/100 = "1.00元/天"; totals below 1 return "0元/天" without dividing.
     */
    public final String formatDailyPrice(int total,int dayNum){
        if(total<1){
            return "0元/天";
        }
        DecimalFormat decimalFormat=new DecimalFormat("0.00");
        return decimalFormat.format((double) total/dayNum/100.00)+"元/天";
    }

    /**
     * Shows whole yuan by integer division of hundredths, e.g. 2999 gives "￥29"; values below 1
     * give "￥0".
     */
    public final String formatPrice(int p){
        if(p<1){
            return "￥0";
        }
        return "￥"+(p/100);
    }

    /**
     * Stores the bean for later payment clicks, then fills every price and per-day label.
     */
    public final void showPrices(BaseBean priceBean){
        this.priceBean=priceBean;
        tvPrice2.setText(formatPrice(priceBean.getHalfMonthVip()));
        tvPrice30.setText(formatPrice(priceBean.getMonthVip()));
        tvPrice90.setText(formatPrice(priceBean.getQuarterVip()));

        // Per-day prices divide by the day counts set in initView, so those config overrides must
        // be applied before this runs to match the tags.
        tvDay2.setText(formatDailyPrice(priceBean.getHalfMonthVip(),halfMonthDays));
        tvDay30.setText(formatDailyPrice(priceBean.getMonthVip(),monthDays));
        // 季度会员额外赠送30天
        tvDay90.setText(formatDailyPrice(priceBean.getQuarterVip(),quarterDays+30));

        // The super plan's per-day price always uses 30 days, whatever the config says.
        tvSuperVipPrice.setText(formatPrice(priceBean.getSvip())+"元");
        tvSuperVipDanjia.setText("1个月   "+formatDailyPrice(priceBean.getSvip(),30));
    }

}
