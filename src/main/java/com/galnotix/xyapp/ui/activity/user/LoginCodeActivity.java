/*
 * Shows a code-login form with phone and code inputs, reached through the
 * '/ui/user/LoginCodeActivity' route. Its phone field can be filled from the 'phone' extra by
 * ARouter injection. The click handler covers going back, clearing the phone input, opening the
 * login-select page and animating the login button. The LoginView callbacks do nothing here.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.roundview.RoundLinearLayout;
import com.mob.MobSDK;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.base.BaseMvpActivity;
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;

import java.util.List;

import unnamed.AccountPresenter;
import unnamed.LoginView;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.ViewAnimUtils;

@Route(path = "/ui/user/LoginCodeActivity")
public class LoginCodeActivity extends BaseMvpActivity<AccountPresenter> implements LoginView {

  @BindView(R.id.iv_back)
  public ImageView ivBack;
  @BindView(R.id.tv_title)
  public TextView tvTitle;
  @BindView(R.id.et_phone)
  public EditText etPhone;
  @BindView(R.id.iv_phone_clean)
  public ImageView ivPhoneClean;
  @BindView(R.id.ll_login_pwd_tag)
  public RoundLinearLayout llLoginPwdTag;
  @BindView(R.id.et_code)
  public EditText etCode;
  @BindView(R.id.ll_login_tag)
  public RoundLinearLayout llLoginTag;
  @BindView(R.id.tv_login_antuo)
  public TextView tvLoginAntuo;
  @BindView(R.id.btn_key_login)
  public Button btnKeyLogin;
  /**
   * Filled by the matching Autowired injector from the launching intent's 'phone' extra. It is
   * null when that extra is absent.
   */
  @Autowired(name = "phone")
  public String phone;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_login_code;
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void initView() {
    // Submits policy consent to MobSDK on entry, as the key-login page also does.
    MobSDK.submitPolicyGrantResult(true, null);
  }

  @Override
  public void onLoginResult(BaseObjectBean<LoginBean> loginBean) {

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

  @OnClick({R.id.iv_back, R.id.iv_phone_clean, R.id.tv_login_antuo, R.id.btn_key_login})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      // Plays the click animation, then empties the phone input.
      case R.id.iv_phone_clean:
        ViewAnimUtils.playClickAnim(ivPhoneClean);
        etPhone.setText("");
        break;
      case R.id.tv_login_antuo:
        // Opens the login-select route. This page does not finish, so it stays on the back stack.
        ARouter.getInstance().build("/ui/user/LoginselectActivity")
                .navigation();
        break;
      case R.id.btn_key_login:
        ViewAnimUtils.playClickAnim(btnKeyLogin);
        break;
    }
  }
}
