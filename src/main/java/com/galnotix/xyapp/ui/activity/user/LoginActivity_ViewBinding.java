/*
 * Binds LoginActivity's four view fields and routes clicks on the back arrow, key-login button,
 * manual-login text and register link to onViewClicked. The register link gets only a listener,
 * with no field, because the activity declares none for it. It is still held here so unbind can
 * detach it. unbind nulls the fields and the target and removes all four listeners, and a second
 * call throws.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to reject a repeated unbind.
   */
  public LoginActivity target;

  public View viewIvBack;

  public View viewBtnKeyLogin;

  public View viewTvLoginManual;

  /**
   * Held only so unbind can remove the register link's listener.
   */
  public View viewTvGoRegister;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = ViewFinder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLoginTag = ViewFinder.findRequiredViewAsType(source, R.id.tv_login_tag, "field 'tvLoginTag'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_key_login, "field 'btnKeyLogin' and method 'onViewClicked'");
    target.btnKeyLogin = ViewFinder.castView(view, R.id.btn_key_login, "field 'btnKeyLogin'", Button.class);
    viewBtnKeyLogin = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_login_manual, "field 'tvLoginManual' and method 'onViewClicked'");
    target.tvLoginManual = ViewFinder.castView(view, R.id.tv_login_manual, "field 'tvLoginManual'", TextView.class);
    viewTvLoginManual = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The message names only the method, because this view backs no field in the activity.
    view = ViewFinder.findRequiredView(source, R.id.tv_go_register, "method 'onViewClicked'");
    viewTvGoRegister = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvLoginTag = null;
    target.btnKeyLogin = null;
    target.tvLoginManual = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnKeyLogin.setOnClickListener(null);
    viewBtnKeyLogin = null;
    viewTvLoginManual.setOnClickListener(null);
    viewTvLoginManual = null;
    viewTvGoRegister.setOnClickListener(null);
    viewTvGoRegister = null;
  }
}
