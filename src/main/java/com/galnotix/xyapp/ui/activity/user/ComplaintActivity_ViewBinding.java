/*
 * Wires ComplaintActivity's views into the activity. It finds the back arrow, title, target label,
 * reason group, content field and submit button under source by id and assigns each to the
 * activity field of the same name. The back arrow and the submit button are kept here and given
 * click listeners that call target.onViewClicked. unbind() releases all of this once.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/**
 * Binds ComplaintActivity's six view fields and two click targets. unbind() may run only once.
 */
public class ComplaintActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value here means bindings are gone.
   */
  public ComplaintActivity target;

  public View viewIvTopBack;

  public View viewBtnSubmit;

  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View so one instance serves both the typed field and the saved reference
    // used by unbind().
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvComplaintTarget = ViewFinder.findRequiredViewAsType(source, R.id.tv_complaint_target, "field 'tvComplaintTarget'", TextView.class);
    // The radio group is bound with no listener; the activity reads its checked id only when
    // submit is pressed.
    target.rgReason = ViewFinder.findRequiredViewAsType(source, R.id.rg_reason, "field 'rgReason'", RadioGroup.class);
    target.etContent = ViewFinder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = ViewFinder.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // The submit click reaches the same handler as the back arrow, which checks the view id.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintActivity target = this.target;
    // A repeated call throws, since target was already nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvComplaintTarget = null;
    target.rgReason = null;
    target.etContent = null;
    target.btnSubmit = null;

    // The listeners are removed via the saved views because the activity's fields are already
    // null.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
