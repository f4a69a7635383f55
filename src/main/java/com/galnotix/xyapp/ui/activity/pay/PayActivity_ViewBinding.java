/*
 * Binds PayActivity's root layout to its payLayout field and clears that field in unbind. A second
 * unbind call throws.
 */
package com.galnotix.xyapp.ui.activity.pay;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;

import unnamed.ViewFinder;

public class PayActivity_ViewBinding implements Unbinder {
  public PayActivity target;

  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;

    target.payLayout = ViewFinder.findRequiredViewAsType(source, R.id.payLayout, "field 'payLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payLayout = null;
  }
}
