/*
 * Shows a splash screen that fades in a loading background, then asks the presenter for the global
 * configuration and, once it answers, sends the user to the guide, login, registration-payment or
 * main screen. The fade's end listener is what sends the configuration request, so navigation
 * waits for the 2.5-second fade to end or be cancelled. Both presenter callbacks, onBaseResult and
 * onError, end in routeFromSplash, and every branch there finishes this activity.
 */
package com.galnotix.xyapp.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.widget.RelativeLayout;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.Global;
import com.galnotix.xyapp.bean.LoginBean;

import java.util.List;

import unnamed.AppUtils2;
import unnamed.AppUtils2;
import unnamed.MailListPresenter;
import unnamed.MailListView;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.SpUtils;

/**
 * 启动页
 */
public class StartActivity extends BaseMvpActivity<MailListPresenter> implements MailListView {

    /**
     * Fades rl_loading_bg from transparent to opaque; its end listener starts the configuration
     * request.
     */
    public ObjectAnimator loadingAnimator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void initView() {
        presenter = new MailListPresenter();
        // Attached here so the presenter already has this view when the end listener calls
        // getGlobalConfig.
        presenter.attachView(this);
        loadingAnimator = ObjectAnimator.ofFloat((RelativeLayout) findViewById(R.id.rl_loading_bg), "alpha", 0f, 1f);
        loadingAnimator.setDuration(2500);
        loadingAnimator.start();
        loadingAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Request body: the app id from AppUtils2 turned into a string, sysNum "5" and
                // mobile 2, passed straight to getGlobalConfig.
                BaseModel baseModel = new BaseModel();
                baseModel.setId(AppUtils2.getAppId(StartActivity.this) + "");
                baseModel.setSysNum("5");
                baseModel.setMobile(2);
                presenter.getGlobalConfig(baseModel);
            }
        });
    }

    @Override
    public void showLoading() {
        AppUtils2.logFooter("showLoading");
    }

    @Override
    public void hideLoading() {
        AppUtils2.logFooter("hideLoading");
    }

    @Override
    public void onError(String msg) {
        AppUtils2.logFooter("onError==>" + msg);
        // Routing goes on without a configuration, so a failed request still moves the user off
        // the splash screen.
        routeFromSplash();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Android's cancel() also calls onAnimationEnd on listeners, so stopping during the fade
        // sends the request early rather than skipping it.
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
            loadingAnimator.removeAllListeners();
            loadingAnimator = null;
        }
    }

    public final void routeFromSplash() {
        // A stored first_open of 0, which is also the default when the key is missing, sends the
        // user to the guide screen.
        if (SpUtils.getInt("first_open", 0) == 0) {
            Intent intent = new Intent(this, GuideActivity.class);
            startActivity(intent);
            finish();
        } else {
            enterHome();
        }
    }

    public final void enterHome() {
        // No saved login goes to login selection; registration payment is chosen only when all
        // four hold: sex is 1, Global is online (1), registerPay is 0 and the config's
        // isRegisterMoney is 1. Anything else opens MainActivity.
        LoginBean loginBean = SpUtils.getLoginBean();
        if (loginBean == null) {
            ARouter.getInstance().build("/ui/user/LoginselectActivity").navigation();
            finish();
        } else if (loginBean.getAppUser().getSex() == 1 && Global.isOnline() == 1
                && loginBean.getAppUser().getRegisterPay() == 0
                && Global.getGlobalConfig().getIsRegisterMoney() == 1) {
            //注册支付
            ARouter.getInstance().build("/ui/user/UserPayActivity").navigation();
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            AppUtils2.logFooter("===> start main");
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBaseResult(BaseObjectBean<BaseBean> bean) {
        // Only status 200 replaces the stored global config; any other status keeps what Global
        // held and still routes.
        if (bean.getStatus() == 200) {
            AppUtils2.logFooter("===> get global success");
            Global.setGlobalConfig(bean.getData());
        }
        routeFromSplash();
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> listBaseObjectBean) {

    }
}
