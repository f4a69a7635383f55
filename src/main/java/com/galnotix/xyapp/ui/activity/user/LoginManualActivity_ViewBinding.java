/*
 * Connects LoginManualActivity's layout views to its fields and routes clicks on six of them to
 * onViewClicked, matching the ids in its @OnClick list. The constructor fetches every view by id
 * from the source view and stores it on the target. For clickable views it also keeps its own
 * reference, so that unbind can later detach the listener. unbind may run once: it clears the
 * target reference first, nulls every bound field on the activity, then removes and drops each
 * kept view's listener.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.flyco.roundview.RoundLinearLayout;
import com.galnotix.xyapp.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class LoginManualActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses a null here to detect a repeated call.
   */
  public LoginManualActivity target;

  /**
   * Each view field mirrors one click-listening view, so unbind can still reach it after the
   * activity's fields are cleared.
   */
  public View viewIvBack;

  public View viewBtnKeyLogin;

  public View viewTvLoginAntuo;

  public View viewIvPhoneClean;

  public View viewTvSendCode;

  public View viewTvForgetPwd;

  public LoginManualActivity_ViewBinding(final LoginManualActivity target, View source) {
    this.target = target;

    View view;
    // Fetching the view as a plain View first lets one lookup serve both the cast field and the
    // kept listener reference.
    view = ViewFinder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = ViewFinder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The listener captures target, so while it is attached the view keeps the activity reachable.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llLoginTag = ViewFinder.findRequiredViewAsType(source, R.id.ll_login_tag, "field 'llLoginTag'", RoundLinearLayout.class);
    target.llLoginPwdTag = ViewFinder.findRequiredViewAsType(source, R.id.ll_login_pwd_tag, "field 'llLoginPwdTag'", RoundLinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_key_login, "field 'btnKeyLogin' and method 'onViewClicked'");
    target.btnKeyLogin = ViewFinder.castView(view, R.id.btn_key_login, "field 'btnKeyLogin'", Button.class);
    viewBtnKeyLogin = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_login_antuo, "field 'tvLoginAntuo' and method 'onViewClicked'");
    target.tvLoginAntuo = ViewFinder.castView(view, R.id.tv_login_antuo, "field 'tvLoginAntuo'", TextView.class);
    viewTvLoginAntuo = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_phone_clean, "field 'ivPhoneClean' and method 'onViewClicked'");
    target.ivPhoneClean = ViewFinder.castView(view, R.id.iv_phone_clean, "field 'ivPhoneClean'", ImageView.class);
    viewIvPhoneClean = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are fetched already cast and are not kept.
    target.etPhone = ViewFinder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = ViewFinder.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etCode = ViewFinder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The send-code and forget-password views are wired the same way as the others. onViewClicked
    // switches on the view id, so one listener shape serves all six views.
    view = ViewFinder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = ViewFinder.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    viewTvSendCode = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llLoginCodeTag = ViewFinder.findRequiredViewAsType(source, R.id.ll_login_code_tag, "field 'llLoginCodeTag'", RoundLinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = ViewFinder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    viewTvForgetPwd = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLoginTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvLoginTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginManualActivity target = this.target;
    // Fails on a second call, since the next line clears target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields makes the null checks on tvForgetPwd in onLoginResult and on tvSendCode
    // in the countdown callbacks skip their view work after release.
    target.ivBack = null;
    target.llLoginTag = null;
    target.llLoginPwdTag = null;
    target.btnKeyLogin = null;
    target.tvLoginAntuo = null;
    target.ivPhoneClean = null;
    target.etPhone = null;
    target.etPassword = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.llLoginCodeTag = null;
    target.tvForgetPwd = null;
    target.tvLoginTitle = null;

    // Each listener is removed before its kept reference is dropped, so no view is left holding a
    // listener that captures the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnKeyLogin.setOnClickListener(null);
    viewBtnKeyLogin = null;
    viewTvLoginAntuo.setOnClickListener(null);
    viewTvLoginAntuo = null;
    viewIvPhoneClean.setOnClickListener(null);
    viewIvPhoneClean = null;
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
  }
}
