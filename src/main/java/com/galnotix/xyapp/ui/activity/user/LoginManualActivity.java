/*
 * Drives a phone login screen with two modes: password login, and a code login that the server
 * asks for on an unrecognised device. Taps reach onViewClicked, which validates the input and
 * calls the AccountPresenter. The presenter's results come back through the LoginView callbacks,
 * chiefly onLoginResult, which branches on the response tag. A 407 status on password login sets
 * loginMode to 2 and shows the code row, so the next login tap sends a code login instead. On
 * success the login data and token are stored, and the user is routed either to a payment screen
 * or to the main screen.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.roundview.RoundLinearLayout;
import com.mob.MobSDK;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.base.Baseapplicton;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.Global;
import com.galnotix.xyapp.bean.LoginBean;

import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.util.List;

import unnamed.AccountPresenter;
import unnamed.SignUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.CodeCountDownTimer;
import unnamed.DeviceUtils;
import unnamed.RsaUtils;
import unnamed.SpUtils;
import unnamed.ValidateUtils;
import unnamed.ViewAnimUtils;
import unnamed.Base64Utils;
import unnamed.AppUtils2;
import unnamed.LoginView;

/**
 * ARouter registers the activity under this path, so other screens open it by route rather than by
 * class.
 */
@Route(path = "/ui/user/LoginManualActivity")
public class LoginManualActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.ll_login_tag)
    public RoundLinearLayout llLoginTag;
    @BindView(R.id.ll_login_pwd_tag)
    public RoundLinearLayout llLoginPwdTag;
    @BindView(R.id.btn_key_login)
    public Button btnKeyLogin;
    @BindView(R.id.tv_login_antuo)
    public TextView tvLoginAntuo;
    @BindView(R.id.iv_phone_clean)
    public ImageView ivPhoneClean;
    @BindView(R.id.et_phone)
    public EditText etPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_manual;
    }


    @BindView(R.id.ll_login_code_tag)
    public RoundLinearLayout llLoginCodeTag;
    @BindView(R.id.tv_forget_pwd)
    public TextView tvForgetPwd;
    @BindView(R.id.tv_login_title)
    public TextView tvLoginTitle;


    /**
     * 1 selects password login and 2 selects code login. Only a 407 reply in onLoginResult sets it
     * to 2, and nothing here sets it back.
     */
    public int loginMode = 1;

    /**
     * Created in initView and started only after a send-code reply with status 200.
     */
    public CodeCountDownTimer countDownTimer;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.tv_send_code)
    public TextView tvSendCode;

    @Override
    public void initView() {
        // Reports to MobSDK that its privacy policy was granted. This runs before the presenter is
        // created.
        MobSDK.submitPolicyGrantResult(true, null);
        presenter = new AccountPresenter();
        // Attaching makes this activity the LoginView that receives the presenter's results.
        presenter.attachView(this);
        // Runs for 60 s with a 1 s tick. Each tick locks the send button and shows the seconds
        // left: 59000 ms becomes 重新获取(59). The finish callback unlocks the button and restores the
        // plain label and the accent colour.
        countDownTimer = new CodeCountDownTimer(60000L, 1000L, this,
                (millisUntilFinished) -> {
                    // The field is null once the bindings are released, so a tick that arrives
                    // after the screen closes does nothing.
                    if (tvSendCode == null) {
                        return;
                    }
                    tvSendCode.setClickable(false);

                    tvSendCode.setText("重新获取(" + (int) millisUntilFinished / 1000 + ")");
                    tvSendCode.setTextColor(Color.parseColor("#999999"));
                },
                () -> {
                    if (tvSendCode == null) {
                        return;
                    }
                    tvSendCode.setClickable(true);
                    tvSendCode.setText("重新获取");
                    tvSendCode.setTextColor(Color.parseColor("#8F6BE0"));
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the click handlers. The views must already be in
        // the activity's content, so this runs after super.onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Each tap is dispatched by view id. These ids must match the listeners that the binding class
     * attaches.
     */
    @OnClick({R.id.iv_back, R.id.btn_key_login, R.id.tv_login_antuo, R.id.iv_phone_clean, R.id.tv_forget_pwd,
            R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_forget_pwd:
                UpdatePwdActivity.launch(this, "");
                break;
            case R.id.iv_phone_clean:
                ViewAnimUtils.playClickAnim(ivPhoneClean);

                etPhone.setText("");
                break;
            // Both checks below run in either mode, so a code login also needs a well-formed phone
            // number and a well-formed password in the fields.
            case R.id.btn_key_login:
                ViewAnimUtils.playClickAnim(btnKeyLogin);
                //判断手机号
                if (!ValidateUtils.isPhone(etPhone.getText().toString())) {
                    showToast("请填写正确的手机号");
                    return;
                }
                //判断密码格式
                if (!ValidateUtils.isPassword(etPassword.getText().toString())) {
                    showToast("请填写6-20位数字和字母组合密码");
                    return;
                }

                //登录操作
                if (loginMode == 1) {
                    loginByPassword();
                } else if (loginMode == 2) {
                    loginByVerifyCode();
                }
                break;
            case R.id.tv_send_code:
                // Only emptiness is checked here, not the phone format that the login path checks.
                if (TextUtils.isEmpty(etPhone.getText())) {
                    showToast("手机号不能为空");
                    return;
                }
                sendVerifyCode(etPhone.getText().toString());
                break;
            case R.id.tv_login_antuo:
                ARouter.getInstance().build("/ui/user/LoginselectActivity").navigation();
                break;
        }
    }

    /**
     * Encrypts the number with the embedded RSA public key and Base64-encodes the result, then
     * asks the presenter for a code with the fixed second argument. If parsing the key or
     * encrypting throws, the trace is printed and the number is sent as it was typed.
     */
    public final void sendVerifyCode(String mobiel) {
        try {
            PublicKey publicKey = RsaUtils.getPublicKey("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK88IudXnOtR+ITzNOPmRNrAQoxglFHcF/dqfa5/f7O3\n" +
                    "5gR5iPq5w1EAW+3QLsNAcRoaU8NFfgy+jIvYDFZjN2kCAwEAAQ==");
            byte[] encodedData = RsaUtils.encrypt(mobiel.getBytes(),
                    publicKey);
            mobiel = Base64Utils.encode(encodedData);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        presenter.getCodeLogin(mobiel, "5");
    }

    /**
     * 密码登录
     */
    public final void loginByPassword() {
        // Sends the device id with the raw phone number and password. The case labelled as the
        // password login result (1001) in onLoginResult handles the reply.
        presenter.login(DeviceUtils.getDeviceId(this),
                etPhone.getText().toString(),
                etPassword.getText().toString());
    }

    /**
     * 验证码登录
     * 非常用设备验证码登录
     */
    public final void loginByVerifyCode() {
        String verifyCode = etCode.getText().toString();
        // An empty code stops here with a toast, before the loading dialog opens.
        if (TextUtils.isEmpty(verifyCode)) {
            showToast("请输入验证码");
            return;
        }
        // Nothing in this method closes the dialog. The hideLoading callback is what closes it.
        AppUtils2.showLoadingDialog(this);
        BaseModel baseModel = new BaseModel();
        baseModel.setCode(verifyCode);
        baseModel.setEquipmentId(DeviceUtils.getDeviceId(this));
        baseModel.setPhone(etPhone.getText().toString());
        // The signature covers the phone number and the code joined with no separator. For
        // example, phone 13000000000 and code 1234 sign the string 130000000001234.
        baseModel.setSign(SignUtils.sign(etPhone.getText().toString() + verifyCode));
        presenter.checkCodeLogin(baseModel);
    }

    @Override
    public void showLoading() {
        AppUtils2.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        AppUtils2.dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onStringResult(BaseObjectBean<String> response) {
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> response) {
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> response) {
        // tvForgetPwd is null after unbind, so a result that arrives after the screen is torn down
        // is dropped.
        if (tvForgetPwd == null)
            return;

        // runOnUiThread runs the block at once when called on the main thread and otherwise posts
        // it there, so the view updates below are safe from any calling thread.
        runOnUiThread(()->{
                switch (response.getTag()) {

                    //发送验证码结果
                    case 1:

                        // Tag 1 handles the send-code reply. Any status other than 200 shows the
                        // server's message; status 200 confirms and starts the 60 s countdown.
                        if (response == null || response.getStatus() != 200) {
                            showToast(response.getMsg() + "");
                        } else {
                            showToast("验证码已发送");
                            countDownTimer.start();
                        }
                        break;

                    //密码登录结果
                    case 1001:

                        // On status 200 the whole login data is stored first, then the token
                        // separately under app_token, before routing.
                        if (response.getStatus() == 200) {
                            //登陆成功信息
                            LoginBean loginBean = response.getData();
                            SpUtils.saveLoginBean(loginBean);//整体数据存放

                            SpUtils.putString("app_token", loginBean.getAppUser().getToken());

                            Baseapplicton.configureOfflineMessages();
                            // The payment screen opens only when all four conditions hold: the
                            // user's sex value is 1, the online flag is 1, registerPay is 0 and
                            // the global register-money switch is 1. Otherwise the main screen
                            // opens.
                            if (loginBean.getAppUser().getSex() == 1 && Global.isOnline() == 1
                                    && loginBean.getAppUser().getRegisterPay() == 0
                                    && Global.getGlobalConfig().getIsRegisterMoney() == 1) {
                                ARouter.getInstance().build("/ui/user/UserPayActivity").navigation();
                            } else {
                                ARouter.getInstance().build("/ui/MainActivity").navigation();
                            }
                            showToast("登录成功");
                            finish();
                        } else if (response.getStatus() == 407) {
                            showToast("非常用设备登录，需要短信验证哦！");
                            llLoginCodeTag.setVisibility(View.VISIBLE);
                            tvLoginTitle.setText("非常用设备");
                            loginMode = 2;
                        } else {
                            AppUtils2.log("msg===>" + response.getMsg() + "code==>" + response.getStatus());
                            showToast(response.getMsg() + "");
                        }
                        break;

                    case 1002:

                        // Tag 1002 is the code-login reply. Its success path does the same storing
                        // and routing as the 1001 case.
                        if (response == null || response.getStatus() != 200) {
                            AppUtils2.log("msg===>" + response.getMsg() + "code==>" + response.getStatus());
                            showToast(response.getMsg() + "");
                        } else {
                            //登陆成功信息
                            LoginBean loginBean = response.getData();
                            SpUtils.saveLoginBean(loginBean);//整体数据存放

                            SpUtils.putString("app_token", loginBean.getAppUser().getToken());

                            Baseapplicton.configureOfflineMessages();
                            if (loginBean.getAppUser().getSex() == 1 && Global.isOnline() == 1
                                    && loginBean.getAppUser().getRegisterPay() == 0
                                    && Global.getGlobalConfig().getIsRegisterMoney() == 1) {
                                ARouter.getInstance().build("/ui/user/UserPayActivity").navigation();
                            } else {
                                ARouter.getInstance().build("/ui/MainActivity").navigation();
                            }
                            showToast("登录成功");
                            finish();
                        }
                        break;
                }

        });


    }

}
