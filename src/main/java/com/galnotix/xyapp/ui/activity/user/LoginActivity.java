/*
 * Offers one-tap phone-number login through the SecVerify SDK, with links to manual login and
 * registration. A tap on the key-login button shows a progress dialog, runs pre-verification and
 * then verification. On success, the client token, operator token and operator name go to
 * AccountPresenter.phoneOneLogin. onLoginResult stores the returned user and token, configures
 * offline messages, and then routes to either a payment page or the main page before finishing.
 * Each SDK callback that ends or hands off the flow dismisses the progress dialog.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mob.MobSDK;
import com.mob.secverify.PreVerifyCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.base.Baseapplicton;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.Global;
import com.galnotix.xyapp.bean.LoginBean;

import java.util.List;

import unnamed.AccountPresenter;
import unnamed.AppUtils2;
import unnamed.DialogManager;
import unnamed.LoginView;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.SpUtils;

/**
 * 登录
 */
@Route(path = "/ui/user/LoginActivity")
public class LoginActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_login_tag)
    public TextView tvLoginTag;
    @BindView(R.id.btn_key_login)
    public Button btnKeyLogin;
    @BindView(R.id.tv_login_manual)
    public TextView tvLoginManual;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Policy consent is submitted to MobSDK and the SecVerify UI settings are applied here, so
     * both are in place before the first key-login tap. The presenter is attached for
     * phoneOneLogin.
     */
    @Override
    public void initView() {
        MobSDK.submitPolicyGrantResult(true, null);
        configVerifyUi();
        presenter = new AccountPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes the shared progress dialog that the click handler opened with
        // showLoadingDialogWithMessage.
        AppUtils2.dismissProgressDialog();
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> loginBean) {
        // The binding's unbind nulls tvLoginManual, so a result arriving after teardown is
        // ignored. A null loginBean is ignored as well.
        if (loginBean != null && tvLoginManual != null) {
            if (loginBean.getStatus() == 200) {
                LoginBean loginData = loginBean.getData();
                // The whole login object and the token under 'app_token' are saved before any
                // navigation happens.
                SpUtils.saveLoginBean(loginData);
                SpUtils.putString("app_token", loginData.getAppUser().getToken());
                Baseapplicton.configureOfflineMessages();
                //注册支付
                if (loginData.getAppUser().getSex() == 1 && Global.isOnline() == 1
                        && loginData.getAppUser().getRegisterPay() == 0
                        && Global.getGlobalConfig().getIsRegisterMoney() == 1) {
                    // Reached only when all four tests hold: the user's sex value is 1,
                    // Global.isOnline() is 1, registerPay is 0 and the global isRegisterMoney flag
                    // is 1. If any test fails, the user goes to the main page instead.
                    ARouter.getInstance().build("/ui/user/UserPayActivity").navigation();
                } else {
                    ARouter.getInstance().build("/ui/MainActivity").navigation();
                }
                // Called in both branches, so pressing back on the next page does not return here.
                finish();
            } else {
                // A non-200 status keeps the user on this page and shows the server message.
                showToast(loginBean.getMsg());
            }
        }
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

    @OnClick({R.id.iv_back, R.id.tv_go_register, R.id.btn_key_login, R.id.tv_login_manual})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_go_register:
                ARouter.getInstance().build("/ui/user/RegisterAutoActivity").navigation();
                break;
            case R.id.btn_key_login:
                // Each SDK callback below closes this dialog. On success, a second dialog replaces
                // it and stays up while the presenter logs in.
                AppUtils2.showLoadingDialogWithMessage(LoginActivity.this, "正在读取,请稍后...");
                // verify is called only inside preVerify's onComplete, so pre-verification must
                // succeed first.
                SecVerify.preVerify(new PreVerifyCallback() {
                    @Override
                    public void onComplete(Void data) {
                        SecVerify.verify(new VerifyCallback() {
                            @Override
                            public void onOtherLogin() {
                                AppUtils2.dismissProgressDialog();
                            }

                            @Override
                            public void onUserCanceled() {
                                showToast("取消验证");
                                AppUtils2.dismissProgressDialog();
                            }

                            @Override
                            public void onComplete(VerifyResult data) {
                                AppUtils2.dismissProgressDialog();
                                String token = data.getToken(); // 客户端token
                                String opToken = data.getOpToken(); // 运营商token
                                String operator = data.getOperator(); // 运营商
                                // The three SDK values are passed unchanged into the request model
                                // for phoneOneLogin.
                                BaseModel params = new BaseModel();
                                params.setOpToken(opToken);
                                params.setToken(token);
                                params.setOperator(operator);
                                AppUtils2.showLoadingDialogWithMessage(LoginActivity.this, "获取成功,登录中...");
                                presenter.phoneOneLogin(params);
                            }

                            @Override
                            public void onFailure(VerifyException e) {
                                showToast("登录失败！您可以使用账号密码登录哦");
                                AppUtils2.dismissProgressDialog();
                            }
                        });
                    }

                    @Override
                    public void onFailure(VerifyException e) {
                        /*预取号结果回调，如果失败调用以下方法获取失败回调信息*/
                        AppUtils2.dismissProgressDialog();
                        // The SDK's error message is shown as is, in a tip dialog with a single
                        // dismiss button.
                        DialogManager.getInstance().showTipDialog(LoginActivity.this, e.getMessage(), "知道了");
                    }
                });
                break;
            case R.id.tv_login_manual:
                ARouter.getInstance()
                        .build("/ui/user/LoginManualActivity")
                        .navigation();
                break;
        }
    }

    /**
     * Sets an immersive theme, dark status-bar text and a right-slide animation on SecVerify.
     * initView calls it, so the settings are in place before any verify call.
     */
    public final void configVerifyUi() {
        UiSettings uiSettings = new UiSettings.Builder().setImmersiveTheme(true).setImmersiveStatusTextColorBlack(true).setRightTranslateAnim(true).build();
        SecVerify.setUiSettings(uiSettings);
    }
}
