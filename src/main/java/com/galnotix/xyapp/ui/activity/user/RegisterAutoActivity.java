/*
 * Offers one-tap registration with the phone's own number through the SecVerify SDK, with a link
 * to manual registration by phone. initView reports policy consent, attaches an AccountPresenter
 * and sets up the verification page UI. The register button then runs preVerify, verify and
 * presenter.checkRegister in that order, each started from the previous step's success callback. A
 * 200 result fills the static registerBean from RegisterBaseActivty and opens the user-info
 * screen, so phone, check code and password reach that screen through the shared object.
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
import com.galnotix.xyapp.bean.BaseBean;
import com.galnotix.xyapp.bean.BaseModel;
import com.galnotix.xyapp.bean.BaseObjectBean;
import com.galnotix.xyapp.bean.LoginBean;

import java.security.SecureRandom;
import java.util.List;

import unnamed.AccountPresenter;
import unnamed.AppUtils2;
import unnamed.DialogManager;
import unnamed.LoginView;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/ui/user/RegisterAutoActivity")
public class RegisterAutoActivity extends RegisterBaseActivty<AccountPresenter>
    implements LoginView {

  @BindView(R.id.iv_back)
  public ImageView ivBack;
  @BindView(R.id.tv_login_tag)
  public TextView tvLoginTag;
  @BindView(R.id.btn_key_register)
  public Button btnKeyRegister;
  @BindView(R.id.tv_register_manual)
  public TextView tvRegisterManual;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  public void onLoginResult(BaseObjectBean<LoginBean> loginBean) {
    // A null tag view means the views were released, so a late result is ignored.
    if (tvLoginTag == null || loginBean == null) return;
    if (loginBean.getStatus() == 200) {
      // The phone comes from the server response, not from user input. The check code is set to
      // the fixed string "0" because no SMS code is entered in this flow.
      registerBean.setPhoneNum(loginBean.getData().getPhone());
      registerBean.setCheckCode("0");
      // Fills in a password for the user-info step, because this flow never asks the user for one.
      registerBean.setPassword(generatePassword());
      ARouter.getInstance().build("/ui/user/RegisterUserInfoActivity").navigation();
    } else {
      showToast(loginBean.getMsg());
    }
  }

  /**
   * Builds a 12-character password: the letter a followed by 11 SecureRandom digits from 0 to 9,
   * for example a04718263951.
   */
  private static String generatePassword() {
    SecureRandom random = new SecureRandom();
    StringBuilder sb = new StringBuilder("a");
    for (int i = 0; i < 11; i++) {
      sb.append(random.nextInt(10));
    }
    return sb.toString();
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
    AppUtils2.dismissProgressDialog();
  }

  @Override
  public void onError(String message) {

  }

  @Override
  public void initView() {

    // Policy consent is reported before setupVerifyUi and any verification call.
    MobSDK.submitPolicyGrantResult(true, null);
    presenter = new AccountPresenter();
    presenter.attachView(this);
    setupVerifyUi();
  }

  public final void setupVerifyUi() {
    UiSettings uiSettings = new UiSettings.Builder().setImmersiveTheme(true)
        .setAgreementTextStart("使用验证即同意")
        .setAgreementTextEnd("并使用本机号码注册")
        .setLoginBtnTextId("验证")
        .setImmersiveStatusTextColorBlack(true)
        .setRightTranslateAnim(true)
        .build();
    SecVerify.setUiSettings(uiSettings);
  }

  @Override
  public void onResume() {
    super.onResume();

    // Closes any loading dialog left open by the register flow when the screen returns to the
    // foreground.
    AppUtils2.dismissProgressDialog();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_register_auto;
  }

  @OnClick({R.id.iv_back, R.id.btn_key_register, R.id.tv_register_manual})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.btn_key_register:
        // 一键验证
        AppUtils2.showLoadingDialogWithMessage(RegisterAutoActivity.this, "正在读取,请稍后...");
        SecVerify.preVerify(new PreVerifyCallback() {
          @Override
          public void onComplete(Void data) {
            // verify runs only after preVerify succeeds; a preVerify failure shows the SDK message
            // in a tip dialog instead.
            SecVerify.verify(new VerifyCallback() {

              @Override
              public void onComplete(VerifyResult data) {
                AppUtils2.dismissProgressDialog();
                // A second dialog replaces the first while the server checks the tokens;
                // hideLoading closes it.
                AppUtils2.showLoadingDialogWithMessage(RegisterAutoActivity.this, "验证中...");

                // The operator token, token and operator from the SDK result are forwarded
                // unchanged for checkRegister.
                BaseModel model = new BaseModel();
                model.setOpToken(data.getOpToken());
                model.setToken(data.getToken());
                model.setOperator(data.getOperator());

                presenter.checkRegister(model);
              }

              @Override
              public void onFailure(VerifyException e) {
                showToast("获取失败，请手动输入账号");
                AppUtils2.dismissProgressDialog();
              }

              @Override
              public void onOtherLogin() {
                // Choosing another login method only closes the dialog, and the user stays on this
                // screen.
                AppUtils2.dismissProgressDialog();
              }

              @Override
              public void onUserCanceled() {
                showToast("取消登录");
                AppUtils2.dismissProgressDialog();
              }
            });
          }

          @Override
          public void onFailure(VerifyException e) {
            AppUtils2.dismissProgressDialog();
            DialogManager.getInstance().showTipDialog(RegisterAutoActivity.this, e.getMessage(),
                "知道了");
          }
        });

        break;
      case R.id.tv_register_manual:
        // 立刻注册
        ARouter.getInstance().build("/ui/user/RegisterPhoneActivity").navigation();
        break;
    }
  }
}
