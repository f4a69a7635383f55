/*
 * Connects PayHelpActivity's four bound fields to its layout. Clicks on the back icon and the
 * button are forwarded to the activity's onViewClicked. unbind clears the fields, detaches both
 * listeners, and throws if it is called again.
 */
package com.galnotix.xyapp.ui.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class PayHelpActivity_ViewBinding implements Unbinder {
  public PayHelpActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  public View viewTopBack;

  public View viewBackf;

  public PayHelpActivity_ViewBinding(final PayHelpActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found as plain views first, so the same reference can be cast into the
    // field, kept here, and given a listener.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewTopBack = view;
    // The listener passes the tapped view on, and the activity's switch on its id picks the
    // action.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // tvTopRight is bound without a listener, so tapping it does nothing.
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_backf, "field 'btnBackf' and method 'onViewClicked'");
    target.btnBackf = ViewFinder.castView(view, R.id.btn_backf, "field 'btnBackf'", Button.class);
    viewBackf = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.btnBackf = null;

    // Detaching the listeners stops the views from keeping references to the activity after
    // unbinding.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewBackf.setOnClickListener(null);
    viewBackf = null;
  }
}
