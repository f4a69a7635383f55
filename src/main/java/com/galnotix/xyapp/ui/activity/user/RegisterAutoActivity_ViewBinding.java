/*
 * Wires RegisterAutoActivity's back icon, register button and manual-register link to its fields
 * and to onViewClicked, and binds the login tag text with no listener. unbind nulls the four
 * fields and removes the three listeners. It throws on a second call because target is cleared
 * first.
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

public class RegisterAutoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to detect a repeated call.
   */
  public RegisterAutoActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  public View viewBack;

  public View viewKeyRegister;

  public View viewRegisterManual;

  public RegisterAutoActivity_ViewBinding(final RegisterAutoActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = ViewFinder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The login tag view gets no listener; RegisterAutoActivity checks it for null to tell whether
    // its views are still bound.
    target.tvLoginTag = ViewFinder.findRequiredViewAsType(source, R.id.tv_login_tag, "field 'tvLoginTag'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_key_register, "field 'btnKeyRegister' and method 'onViewClicked'");
    target.btnKeyRegister = ViewFinder.castView(view, R.id.btn_key_register, "field 'btnKeyRegister'", Button.class);
    viewKeyRegister = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_register_manual, "field 'tvRegisterManual' and method 'onViewClicked'");
    target.tvRegisterManual = ViewFinder.castView(view, R.id.tv_register_manual, "field 'tvRegisterManual'", TextView.class);
    viewRegisterManual = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterAutoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvLoginTag = null;
    target.btnKeyRegister = null;
    target.tvRegisterManual = null;

    // Removing the listeners breaks the reference each anonymous listener keeps to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewKeyRegister.setOnClickListener(null);
    viewKeyRegister = null;
    viewRegisterManual.setOnClickListener(null);
    viewRegisterManual = null;
  }
}
