/*
 * Phone-and-SMS-code login screen that also offers routes to registration, password login and a
 * tourist mode. initView attaches an AccountPresenter, builds a 60-second resend countdown,
 * registers an SMS event handler and shows a one-time privacy dialog. Tapping send-code asks
 * SmsCodeClient for a code, and its callback starts the countdown. Code login posts phone, code,
 * device id and a signature through the presenter, and onLoginResult then routes by status. The
 * handler registered in initView is removed in onDestroy.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.Baseapplicton;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.Global;
import com.galnotix.xyapp.bean.LoginBean;

import java.security.SecureRandom;
import java.util.List;
import java.util.Locale;

import unnamed.AccountPresenter;
import unnamed.AppUtils2;
import unnamed.BaseDialog;
import unnamed.CodeCountDownTimer;
import unnamed.DeviceUtils;
import unnamed.DialogManager;
import unnamed.DialogViewHolder;
import unnamed.LoginView;
import unnamed.OnClickListener;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.SignUtils;
import unnamed.SmsCodeClient;
import unnamed.SmsEventHandler;
import unnamed.SpUtils;
import unnamed.ViewAnimUtils;

/**
 * ARouter opens this screen by this path string.
 */
@Route(path = "/ui/user/LoginselectActivity")
public class LoginselectActivity extends RegisterBaseActivty<AccountPresenter> implements LoginView {
    @BindView(R.id.iv_image_bg)
    public ImageView ivImageBg;
    @BindView(R.id.cb_yinshitiaoli)
    public CheckBox cbYinshitiaoli;
    @BindView(R.id.tv_protocol)
    public TextView tvProtocol;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.tv_and)
    public TextView tvAnd;
    @BindView(R.id.tv_conceal)
    public TextView tvConceal;
    @BindView(R.id.ll_privite_agrement)
    public LinearLayout llPriviteAgrement;
    @BindView(R.id.btn_register)
    public Button btnRegister;
    @BindView(R.id.btn_login)
    public Button btnLogin;
    @BindView(R.id.tv_send_code)
    public TextView tvSendCode;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.user)
    public TextView user;
    /**
     * Number used by sendCode, kept across taps; if etPhone is later emptied, the earlier value
     * stays and the next send-code tap reuses it.
     */
    public String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_loginselecte;
    }

    /**
     * Built in initView with 60000 ms total and 1000 ms ticks; eventListener starts it.
     */
    public CodeCountDownTimer countDownTimer;


    @Override
    public void showLoading() {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> data) {

    }

    @Override
    public void onStringResult(BaseObjectBean<String> data) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> data) {
        // Status 200 stores the login bean and token before offline messages are configured and
        // before navigating.
        if (data.getStatus() == 200) {
            LoginBean bean = data.getData();
            SpUtils.saveLoginBean(bean);
            SpUtils.putString("app_token", bean.getAppUser().getToken());
            Baseapplicton.configureOfflineMessages();

            // The pay screen opens only when all four values match (sex 1, online 1, registerPay
            // 0, register-money flag 1); any mismatch goes to the main screen.
            if (bean.getAppUser().getSex() == 1 && Global.isOnline() == 1 && bean.getAppUser().getRegisterPay() == 0  &&Global.getGlobalConfig().getIsRegisterMoney()==1) {
                ARouter.getInstance().build("/ui/user/UserPayActivity").navigation();
            } else {
                ARouter.getInstance().build("/ui/MainActivity").navigation();
            }
            showToast("登录成功");
            // Closing this screen keeps back navigation from returning to login.
            finish();
        }else if(data.getStatus()==402){
            // Status 402: continue to registration with the entered phone and code
            registerBean.setPhoneNum(etPhone.getText().toString());
            registerBean.setCheckCode(etCode.getText().toString());
            // The random password is "a" plus a zero-padded six-digit number from 0 to 999999; for
            // example, 4271 becomes "a004271". Locale.US keeps the digits ASCII.
            registerBean.setPassword(String.format(Locale.US, "a%06d", new SecureRandom().nextInt(1000000)));
            // No extras are passed here, so phone, code and password reach the next step only
            // through registerBean.
            ARouter.getInstance().build("/ui/user/RegisterUserInfoActivity").navigation();
        } else {
            // Any other status is logged and the server message shown, and this screen stays open.
            AppUtils2.logFooter("stata==>" + data.getStatus());
            showToast(data.getMsg());
        }
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void hideLoading() {
        // Closes the progress dialog that login() opens directly; showLoading does nothing.
        AppUtils2.dismissProgressDialog();
    }

    @Override
    public void initView() {
        // The presenter must be attached before a click can reach checkCodeLogin.
        presenter = new AccountPresenter();
        presenter.attachView(this);
        // The tourist entry is visible only when the config flag equals 1.
        if (Global.getGlobalConfig().getIs_tourist()==1){
            user.setVisibility(View.VISIBLE);
        }else {
            user.setVisibility(View.GONE);
        }
        // Cast binds before division, so 59999 ms gives (int) 59999 / 1000 = 59 on the label. The
        // null checks skip ticks that arrive after the views are unbound.
        countDownTimer = new CodeCountDownTimer(60000, 1000, LoginselectActivity.this, millis -> {
            if (tvSendCode == null) return;
            tvSendCode.setClickable(false);
            tvSendCode.setText("重新获取(" + (int) millis / 1000 + ")");
            tvSendCode.setTextColor(Color.parseColor("#999999"));
        }, () -> {
            if (tvSendCode == null) return;
            tvSendCode.setClickable(true);
            tvSendCode.setText("重新获取");
            tvSendCode.setTextColor(getResources().getColor(R.color.color_e0e0e0));
        });
        // Must be paired with the unregister call in onDestroy.
        SmsCodeClient.registerEventHandler(eventListener);
        // The flag is written only when the box is checked and confirm is pressed, so until then
        // the dialog appears on every initView.
        int isfist = SpUtils.getInt("isfist_home", 0);
        if (isfist == 0) {
            DialogManager.getInstance().showCashWebDialog(this, "https://www.app.example/agreement/hide_agree.html", new OnClickListener() {
                @Override
                public void onClick(DialogViewHolder holder, View view, BaseDialog dialog) {
                    if (view.getId() == R.id.btn_dialog_sure) {
                        CheckBox cbPrivte = (CheckBox) holder.getView(R.id.cb_privte);
                        if (cbPrivte.isChecked()) {
                            SpUtils.putInt("isfist_home", 1);
                            dialog.dismiss();

                        } else {
                            AppUtils2.showToast("必须同意隐私政策才能使用哦");
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked; before this call the view fields are
        // null.
        ButterKnife.bind(this);
    }


    /**
     * Register, password login and code login are blocked by a tip dialog until the agreement box
     * is checked; send-code, links, clear and tourist are not.
     */
    @OnClick({R.id.tv_send_code, R.id.tv_conceal, R.id.iv_phone_clean, R.id.tv_protocol, R.id.btn_register, R.id.btn_login, R.id.login, R.id.user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // If the field is empty, the earlier phone is kept; a non-empty field always
                // overrides it.
                if (TextUtils.isEmpty(phone)) {
                    phone = etPhone.getText().toString();
                }
                if (!TextUtils.isEmpty(etPhone.getText())) {
                    phone = etPhone.getText().toString();
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入电话号码");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入电话号码");
                    return;
                }
                sendCode();
                break;
            case R.id.tv_conceal:
                ARouter.getInstance().build("/ui/WebActivity").withString("title", "隐私协议").withString("web_url", "https://www.app.example/agreement/hide_agree.html").navigation();
                break;
            case R.id.iv_phone_clean:
                etPhone.setText("");
                break;
            case R.id.tv_protocol:
                ARouter.getInstance().build("/ui/WebActivity").withString("title", "用户协议").withString("web_url", "https://www.app.example/agreement/user_agree.html").navigation();
                break;
            case R.id.btn_register:
                if (!cbYinshitiaoli.isChecked()) {
                    DialogManager.getInstance().showTipDialog(this, "必须同意《用户协议》和《隐私权政策》才能使用哦！", "知道了");
                    return;
                }
                ViewAnimUtils.playClickAnim(btnRegister);
                ARouter.getInstance().build("/ui/user/RegisterAutoActivity").navigation();
                break;
            case R.id.btn_login:
                if (!cbYinshitiaoli.isChecked()) {
                    DialogManager.getInstance().showTipDialog(this, "必须同意《用户协议》和《隐私权政策》才能使用哦！", "知道了");
                    return;
                }
                ViewAnimUtils.playClickAnim(btnLogin);
                ARouter.getInstance().build("/ui/user/LoginActivity").navigation();
                break;
            case R.id.login:
                if (!cbYinshitiaoli.isChecked()) {
                    DialogManager.getInstance().showTipDialog(this, "必须同意《用户协议》和《隐私权政策》才能使用哦！", "知道了");
                    return;
                }
                login();
                break;
            case R.id.user:
                // The first button passes 2 to YoukeActivity.launch and the second passes 1.
                AppUtils2.showTwoButtonDialog(LoginselectActivity.this, "游客体验", "请选择您的性别", "男", "女", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        YoukeActivity.launch(LoginselectActivity.this,2);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        YoukeActivity.launch(LoginselectActivity.this,1);
                    }
                });
                break;
        }
    }

    /**
     * Only the code is checked for emptiness here; the phone is taken from etPhone as typed.
     */
    public final void login() {
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        // Shown before the request; hideLoading closes it.
        AppUtils2.showLoadingDialog(this);
        BaseModel baseModel = new BaseModel();
        baseModel.setCode(code);
        baseModel.setEquipmentId(DeviceUtils.getDeviceId(this));
        baseModel.setPhone(etPhone.getText().toString());
        // The signature covers phone then code joined with no separator; for example,
        // "13800000000" and "1234" sign "138000000001234".
        baseModel.setSign(SignUtils.sign(etPhone.getText().toString() + code));
        presenter.checkCodeLogin(baseModel);

    }

    // 发送验证码
    public void sendCode() {
        // Country code is fixed at "86".
        SmsCodeClient.getVerificationCode("86", phone);
    }

    // Starts the resend countdown on every SMS event
    public SmsEventHandler eventListener = new SmsEventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            Message msg = new Message();
            msg.arg1 = event;
            msg.arg2 = result;
            msg.obj = data;
            // The timer starts whatever event and result values arrive.
            countDownTimer.start();
        }
    };

    @Override
    public void onDestroy() {
        // Removing the handler stops later SMS events from starting the timer on a destroyed
        // screen.
        SmsCodeClient.unregisterEventHandler(eventListener);
        super.onDestroy();
    }
}
