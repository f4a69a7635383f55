/*
 * Runs the phone-verification step of registration: the user enters a phone number, asks for an
 * SMS code and submits it. initView attaches this activity as the view of an AccountPresenter,
 * which sends the requests and reports back through onLoginResult, onError and hideLoading. The
 * tag on each result tells the two requests apart, and a good check stores phone and code in
 * registerBean, then routes to the user-info screen. A 60-second countdown locks the resend link;
 * it starts once when the view is built and again after each successful send.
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
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;

import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.util.List;

import unnamed.AccountPresenter;
import unnamed.AppUtils2;
import unnamed.Base64Utils;
import unnamed.CodeCountDownTimer;
import unnamed.LoginView;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.RsaUtils;
import unnamed.SignUtils;
import unnamed.ViewAnimUtils;

@Route(path = "/ui/user/RegisterCodeActivity")
public class RegisterCodeActivity extends RegisterBaseActivty<AccountPresenter>
    implements LoginView {

  @BindView(R.id.iv_back)
  public ImageView ivBack;
  @BindView(R.id.tv_title)
  public TextView tvTitle;
  @BindView(R.id.iv_phone_clean)
  public ImageView ivPhoneClean;
  @BindView(R.id.et_phone)
  public EditText etPhone;
  @BindView(R.id.tv_get_code)
  public TextView tvGetCode;
  @BindView(R.id.et_code)
  public EditText etCode;
  @BindView(R.id.btn_key_login)
  public Button btnKeyLogin;
  @BindView(R.id.tv_login_antuo)
  public TextView tvLoginAntuo;
  @BindView(R.id.ll_login_tag)
  public RoundLinearLayout llLoginTag;
  @BindView(R.id.ll_login_pwd_tag)
  public RoundLinearLayout llLoginPwdTag;
  /**
   * Created in initView; onDestroy uses it without a null check, so initView must have run before
   * the activity is destroyed.
   */
  public CodeCountDownTimer countDownTimer;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  public void onLoginResult(BaseObjectBean<LoginBean> loginBean) {
    // Any non-200 status only shows the server message, leaving the timer and navigation
    // untouched; tags other than 2 and 3 are ignored.
    if (loginBean.getStatus() == 200) {
      switch (loginBean.getTag()) {
        case 2://请求验证码的回调
          if (countDownTimer != null) {
            countDownTimer.start();
          }
          showToast("验证码已发送");
          break;
        case 3://验证验证码的回调
          // Phone and code are read from the input fields when the reply arrives, not captured
          // when the request was made.
          registerBean.setPhoneNum(etPhone.getText().toString());
          registerBean.setCheckCode(etCode.getText().toString());
          ARouter.getInstance().build("/ui/user/RegisterUserInfoActivity").navigation();
          break;
      }
    } else {
      showToast(loginBean.getMsg());
    }
  }

  @Override
  public void onStringResult(BaseObjectBean<String> loginBean) {

  }

  @Override
  public void onListResult(BaseObjectBean<List<BaseBean>> loginBean) {

  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {
    // Closes the dialog opened by sendCode or verifyCode; showLoading stays empty because those
    // methods open the dialog themselves.
    AppUtils2.dismissProgressDialog();
  }

  @Override
  public void onError(String message) {
    showToast(message);
  }

  @Override
  public void initView() {

    tvTitle.setText("手机验证码");
    btnKeyLogin.setText("下一步");
    tvLoginAntuo.setText("一键验证");

    // The presenter is set up here, so the click handlers that call it depend on initView having
    // run.
    presenter = new AccountPresenter();
    presenter.attachView(this);
    // Prefills the phone field from the shared registerBean.
    etPhone.setText(registerBean.getPhoneNum());
    countDownTimer =
        new CodeCountDownTimer(60 * 1000, 1000, this, millisUntilFinished -> {
          if (tvGetCode == null) return;
          tvGetCode.setClickable(false);
          tvGetCode.setText("重新获取(" + (int) millisUntilFinished / 1000 + ")");
          tvGetCode.setTextColor(Color.parseColor("#999999"));
        }, () -> {
          if (tvGetCode == null) return;
          tvGetCode.setClickable(true);
          tvGetCode.setText("重新获取");
          tvGetCode.setTextColor(Color.parseColor("#FFBE00"));
        });
    // Starting here locks the resend link for the first minute after the screen opens.
    countDownTimer.start();
  }


  @Override
  public int getLayoutId() {
    return R.layout.activity_login_code;
  }

  @OnClick({
      R.id.iv_back, R.id.iv_phone_clean, R.id.tv_get_code, R.id.btn_key_login, R.id.tv_login_antuo
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_phone_clean:
        ViewAnimUtils.playClickAnim(ivPhoneClean);
        etPhone.setText("");
        break;
      case R.id.tv_get_code://获取验证码
        ViewAnimUtils.playClickAnim(tvGetCode);
        sendCode();
        break;
      case R.id.btn_key_login:
        ViewAnimUtils.playClickAnim(btnKeyLogin);
        // Only emptiness is checked here, so a number or code of any nonzero length is sent on.
        if (TextUtils.isEmpty(etPhone.getText())) {
          showToast("请填手机号");
          return;
        }
        if (TextUtils.isEmpty(etCode.getText())) {
          showToast("请填写验证码");
          return;
        }
        verifyCode();//校验验证码
        break;
      case R.id.tv_login_antuo:
        ARouter.getInstance().build("/ui/user/RegisterAutoActivity").navigation();
        break;
    }
  }

  /**
   * 校验验证码
   */
  public final void verifyCode() {
    AppUtils2.showLoadingDialogWithMessage(this, "正在验证验证码是否正确...");
    // The signature covers phone and code joined with no separator: phone "100" and code "42" sign
    // "10042".
    presenter.checkCode(etPhone.getText().toString(), etCode.getText().toString(),
        SignUtils.sign(etPhone.getText().toString() + etCode.getText().toString()));
  }

  /**
   * 发送验证码
   */
  public final void sendCode() {
    AppUtils2.showLoadingDialogWithMessage(this, "验证码发送中...");
    // The phone number's bytes, in the platform default charset, are RSA-encrypted with the
    // embedded public key and Base64-encoded, and only that string goes to the presenter.
    PublicKey pb = null;
    try {
      pb = RsaUtils.getPublicKey(
          "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK88IudXnOtR+ITzNOPmRNrAQoxglFHcF/dqfa5/f7O3\n5gR5iPq5w1EAW+3QLsNAcRoaU8NFfgy+jIvYDFZjN2kCAwEAAQ==");
      byte[] ens = RsaUtils.encrypt(etPhone.getText().toString().getBytes(), pb);
      String encodeStr = Base64Utils.encode(ens);
      presenter.getRegisterCode(encodeStr, "5");
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (InvalidKeySpecException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    countDownTimer.cancel();
    // After cancel stops the ticks, onFinish runs the finish callback, which returns early if
    // tvGetCode is null.
    countDownTimer.onFinish();
  }
}
