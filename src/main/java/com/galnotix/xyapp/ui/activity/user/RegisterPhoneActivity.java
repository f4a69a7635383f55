/*
 * First registration screen. It collects a phone number and a password typed twice, checks them
 * locally, then asks the server to send a verification code. A tap on the next button runs the
 * checks in onViewClicked, and only when all of them pass does sendVerifyCode RSA-encrypt the
 * phone number, Base64-encode it and hand it to the AccountPresenter. The presenter replies
 * through the LoginView callbacks: onLoginResult stores phone and password on the inherited
 * registerBean and routes to the code screen, while onError toasts the message. initView must
 * create and attach the presenter before any send.
 */
package com.galnotix.xyapp.ui.activity.user;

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
import unnamed.LoginView;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.RsaUtils;
import unnamed.ValidateUtils;
import unnamed.ViewAnimUtils;

@Route(path = "/ui/user/RegisterPhoneActivity")
public class RegisterPhoneActivity extends RegisterBaseActivty<AccountPresenter> implements LoginView {

      @BindView(R.id.iv_back)
      public ImageView ivBack;
      @BindView(R.id.et_phone)
      public EditText etPhone;
      @BindView(R.id.iv_phone_clean)
      public ImageView ivPhoneClean;
      @BindView(R.id.ll_login_tag)
      public RoundLinearLayout llLoginTag;
      @BindView(R.id.et_password)
      public EditText etPassword;
      @BindView(R.id.ll_login_pwd_tag)
      public RoundLinearLayout llLoginPwdTag;
      @BindView(R.id.et_password_re)
      public EditText etPasswordRe;
      @BindView(R.id.ll_login_pwd_tag2)
      public RoundLinearLayout llLoginPwdTag2;
      @BindView(R.id.btn_key_next)
      public Button btnKeyNext;
      @BindView(R.id.tv_register_antuo)
      public TextView tvRegisterAntuo;

      @Override
      public int getLayoutId() {
            return R.layout.activity_register_manual;
      }

      @Override
      public void initView() {
            // Reports privacy-policy consent as granted to MobSDK, passing no result callback.
            MobSDK.submitPolicyGrantResult(true, null);
            // Attaching the view routes the presenter's results back into this activity's
            // LoginView methods.
            presenter = new AccountPresenter();
            presenter.attachView(this);
      }

      @Override
      public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ButterKnife.bind(this);
      }

      @Override
      public void onLoginResult(BaseObjectBean<LoginBean> bean) {
            // Status 200 means the code was sent. Phone and password are read from the fields when
            // the reply arrives, not when the request was made.
            if (bean.getStatus() == 200) {
                  showToast("验证码已发送");
                  registerBean.setPhoneNum(etPhone.getText().toString());
                  registerBean.setPassword(etPassword.getText().toString());
                  ARouter.getInstance().build("/ui/user/RegisterCodeActivity").navigation();
            } else {
                  // Any other status shows the server's message and stays on this screen.
                  showToast(bean.getMsg());
            }
      }

      @Override
      public void showLoading() {

      }

      @Override
      public void onStringResult(BaseObjectBean<String> bean) {

      }

      @Override
      public void onListResult(BaseObjectBean<List<BaseBean>> bean) {

      }

      @Override
      public void onError(String error) {
            showToast(error);
      }

      @Override
      public void hideLoading() {
            // Closes the progress dialog opened by sendVerifyCode.
            AppUtils2.dismissProgressDialog();
      }

      @OnClick({R.id.iv_back, R.id.iv_phone_clean, R.id.btn_key_next, R.id.tv_register_antuo})
      public void onViewClicked(View view) {
            switch (view.getId()) {
                  case R.id.iv_back:
                        finish();
                        break;
                  case R.id.iv_phone_clean:
                        ViewAnimUtils.shake(ivPhoneClean);
                        etPhone.setText("");
                        break;
                  case R.id.btn_key_next:
                        ViewAnimUtils.shake(btnKeyNext);
                        // The checks run in order, and the first failure shows its own toast and
                        // returns. A request goes out only after the phone format, password rule,
                        // non-empty confirmation and matching passwords all pass.
                        if (!ValidateUtils.isPhone(etPhone.getText().toString())) {
                              showToast("请填写正确的手机号");
                              return;
                        }
                        if (!ValidateUtils.isPassword(etPassword.getText().toString())) {
                              showToast("请填写6-20位数字和字母组合密码");
                              return;
                        }
                        // An empty confirmation gets its own message before the equality check,
                        // which would otherwise report it as a mismatch.
                        if (TextUtils.isEmpty(etPasswordRe.getText())) {
                              showToast("请输入确认密码");
                              return;
                        }
                        if (!(etPassword.getText().toString()).equals(etPasswordRe.getText().toString())) {
                              showToast("两次密码输入不一致");
                              return;
                        }
                        sendVerifyCode();

                        break;
                  case R.id.tv_register_antuo:
                        ARouter.getInstance().build("/ui/user/RegisterAutoActivity").navigation();
                        break;
            }
      }

      public final void sendVerifyCode() {
            AppUtils2.showLoadingDialogWithMessage(this, "验证码发送中...");
            // Public key in Base64 text form, turned into a PublicKey by RsaUtils.
            String pub_key = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK88IudXnOtR+ITzNOPmRNrAQoxglFHcF/dqfa5/f7O3\n" +
                "5gR5iPq5w1EAW+3QLsNAcRoaU8NFfgy+jIvYDFZjN2kCAwEAAQ==";
            try {
                  PublicKey publicKey = RsaUtils.getPublicKey(pub_key);
                  // Only the phone number is encrypted and sent, as bytes in the platform default
                  // charset. The password stays local in this request.
                  byte[] enphone = RsaUtils.encrypt(etPhone.getText().toString().getBytes(), publicKey);
                  String phoneNums = Base64Utils.encode(enphone);

                  // The reply arrives later in onLoginResult or onError.
                  presenter.getRegisterCode(phoneNums, "5");
            } catch (NoSuchAlgorithmException e) {
                  e.printStackTrace();
            } catch (InvalidKeySpecException e) {
                  e.printStackTrace();
            } catch (Exception e) {
                  e.printStackTrace();
            }
      }

}
