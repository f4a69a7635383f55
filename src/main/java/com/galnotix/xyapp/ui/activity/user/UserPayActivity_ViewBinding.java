/*
 * Looks up the views of UserPayActivity in a given root view, assigns them to its public fields
 * and sends clicks on ll_register_pay to onViewClicked. unbind clears all of these and can run
 * only once.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class UserPayActivity_ViewBinding implements Unbinder {
  public UserPayActivity target;

  /**
   * Kept so that unbind can remove the click listener from this row.
   */
  public View llRegisterPayView;

  public UserPayActivity_ViewBinding(final UserPayActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the view is missing from the layout.
    view = ViewFinder.findRequiredView(source, R.id.ll_register_pay, "field 'llRegisterPay' and method 'onViewClicked'");
    target.llRegisterPay = ViewFinder.castView(view, R.id.ll_register_pay, "field 'llRegisterPay'", LinearLayout.class);
    llRegisterPayView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRegisterPayMoney = ViewFinder.findRequiredViewAsType(source, R.id.tv_register_pay_money, "field 'tvRegisterPayMoney'", TextView.class);
    target.mTextureIew = ViewFinder.findRequiredViewAsType(source, R.id.m_texture_iew, "field 'mTextureIew'", SurfaceView.class);
    target.viewLoad = ViewFinder.findRequiredView(source, R.id.viewLoad, "field 'viewLoad'");
    target.iv = ViewFinder.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv_city = ViewFinder.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
  }

  @Override
  public void unbind() {
    UserPayActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRegisterPay = null;
    target.tvRegisterPayMoney = null;
    target.mTextureIew = null;
    target.viewLoad = null;
    target.iv = null;
    target.tv_city = null;

    llRegisterPayView.setOnClickListener(null);
    llRegisterPayView = null;
  }
}
