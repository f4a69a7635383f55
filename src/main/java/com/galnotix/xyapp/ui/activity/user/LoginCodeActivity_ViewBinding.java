/*
 * Connects a login screen's views to the fields of a LoginCodeActivity and routes clicks on four
 * of them to its onViewClicked. The constructor looks up each view by id in the given source view,
 * casts it, and stores it on the target. For each clickable view it also keeps its own reference,
 * so unbind can detach the listener later. unbind may run once, and afterwards the target's bound
 * fields and the kept views are all null.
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

public class LoginCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  public LoginCodeActivity target;

  /**
   * Held only so unbind can remove this view's click listener. The other view fields below are
   * kept the same way.
   */
  public View viewIvBack;

  public View viewIvPhoneClean;

  public View viewBtnKeyLogin;

  public View viewTvLoginAntuo;

  public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
    this.target = target;

    View view;
    // A view that also gets a click listener is fetched untyped first. The same View can then be
    // cast for the field and kept for unbind.
    view = ViewFinder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = ViewFinder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The listener captures target, so the view keeps the activity reachable until unbind clears
    // the listener.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = ViewFinder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_phone_clean, "field 'ivPhoneClean' and method 'onViewClicked'");
    target.ivPhoneClean = ViewFinder.castView(view, R.id.iv_phone_clean, "field 'ivPhoneClean'", ImageView.class);
    viewIvPhoneClean = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llLoginTag = ViewFinder.findRequiredViewAsType(source, R.id.ll_login_tag, "field 'llLoginTag'", RoundLinearLayout.class);
    target.etCode = ViewFinder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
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
  }

  @Override
  public void unbind() {
    LoginCodeActivity target = this.target;
    // A second call fails here, because the next line clears target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.ivPhoneClean = null;
    target.llLoginTag = null;
    target.etCode = null;
    target.llLoginPwdTag = null;
    target.btnKeyLogin = null;
    target.tvLoginAntuo = null;

    // Removing the listeners drops the anonymous classes that capture the activity. Setting the
    // kept views to null then releases the views themselves.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvPhoneClean.setOnClickListener(null);
    viewIvPhoneClean = null;
    viewBtnKeyLogin.setOnClickListener(null);
    viewBtnKeyLogin = null;
    viewTvLoginAntuo.setOnClickListener(null);
    viewTvLoginAntuo = null;
  }
}
