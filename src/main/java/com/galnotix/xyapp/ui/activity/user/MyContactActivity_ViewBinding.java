/*
 * Attaches MyContactActivity's fields and its click handler to the views under a root, and later
 * detaches them. Required views are found by id and cast to each field's type. The back and save
 * views also get listeners that forward to onViewClicked, and they are kept for unbind. unbind
 * clears the activity's fields, removes both listeners, and throws if it is called again.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class MyContactActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  public MyContactActivity target;

  /**
   * Kept only so that unbind can remove its click listener; saveButtonView below serves the same
   * purpose.
   */
  public View topBackView;

  public View saveButtonView;

  @UiThread
  public MyContactActivity_ViewBinding(final MyContactActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    topBackView = view;
    // Each click is forwarded to the activity's onViewClicked, which tells back from save by view
    // id.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.etWx = ViewFinder.findRequiredViewAsType(source, R.id.et_wx, "field 'etWx'", EditText.class);
    target.tvLookWx = ViewFinder.findRequiredViewAsType(source, R.id.tv_look_wx, "field 'tvLookWx'", TextView.class);
    target.switchLookBtn = ViewFinder.findRequiredViewAsType(source, R.id.switch_look_btn, "field 'switchLookBtn'", Switch.class);
    target.llWxBoy = ViewFinder.findRequiredViewAsType(source, R.id.ll_wx_boy, "field 'llWxBoy'", LinearLayout.class);
    target.tvPayWx = ViewFinder.findRequiredViewAsType(source, R.id.tv_pay_wx, "field 'tvPayWx'", TextView.class);
    target.switchPayBtn = ViewFinder.findRequiredViewAsType(source, R.id.switch_pay_btn, "field 'switchPayBtn'", Switch.class);
    // vWxLine is declared as a plain View, so the found view is assigned with no cast.
    target.vWxLine = ViewFinder.findRequiredView(source, R.id.v_wx_line, "field 'vWxLine'");
    target.tvWxPrice = ViewFinder.findRequiredViewAsType(source, R.id.tv_wx_price, "field 'tvWxPrice'", TextView.class);
    target.llWxPay = ViewFinder.findRequiredViewAsType(source, R.id.ll_wx_pay, "field 'llWxPay'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = ViewFinder.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etQq = ViewFinder.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContactActivity target = this.target;
    // A second unbind throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    // Nulling tvTopTitle, and tvLookWx below, makes the activity's hideLoading and onComplete skip
    // dismissing the dialog after unbind.
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.etWx = null;
    target.tvLookWx = null;
    target.switchLookBtn = null;
    target.llWxBoy = null;
    target.tvPayWx = null;
    target.switchPayBtn = null;
    target.vWxLine = null;
    target.tvWxPrice = null;
    target.llWxPay = null;
    target.btnSave = null;
    target.etQq = null;

    // Listeners come off before the references are dropped, so the detached views stop forwarding
    // clicks to the activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
