/*
 * Wires the refund form's seven views into a ReFunActivity. The constructor looks up each view
 * under source by id and stores it in the activity's field of the same name. For the back arrow
 * and the submit button it also keeps the view in this object and installs a click listener that
 * calls target.onViewClicked. unbind() undoes this once: it drops the target, nulls every bound
 * field and detaches both listeners.
 */
package com.galnotix.xyapp.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/**
 * Binds ReFunActivity's views; the back arrow and the submit button go to onViewClicked.
 */
public class ReFunActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind() sets it to null, and that is how a second unbind() is detected.
   */
  public ReFunActivity target;

  /**
   * Kept so unbind() can still reach the back arrow and remove its listener after the activity's
   * own field is nulled.
   */
  public View viewIvTopBack;

  public View viewBtnSubmit;

  /**
   * Each lookup carries a description string naming the field and, for clickable views, the
   * handler it serves.
   */
  public ReFunActivity_ViewBinding(final ReFunActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is found once as a plain View, then cast for the typed field and saved here,
    // so both point at the same instance.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views share this one handler; the activity tells them apart by view id.
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.etRefundContent = ViewFinder.findRequiredViewAsType(source, R.id.et_refund_content, "field 'etRefundContent'", EditText.class);
    target.etRefundMoney = ViewFinder.findRequiredViewAsType(source, R.id.et_refund_money, "field 'etRefundMoney'", EditText.class);
    target.etRefundAccount = ViewFinder.findRequiredViewAsType(source, R.id.et_refund_account, "field 'etRefundAccount'", EditText.class);
    target.etRefundName = ViewFinder.findRequiredViewAsType(source, R.id.et_refund_name, "field 'etRefundName'", EditText.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = ViewFinder.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReFunActivity target = this.target;
    // A second call throws instead of doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.etRefundContent = null;
    target.etRefundMoney = null;
    target.etRefundAccount = null;
    target.etRefundName = null;
    target.btnSubmit = null;

    // Listeners are cleared through the saved views because the activity's fields were nulled just
    // above.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
