/*
 * Wires SettingActivity to its views: the constructor finds each bound view under source by id,
 * casts it to the field's type and stores it on the activity. For the nine clickable views it also
 * installs a listener that forwards to target.onViewClicked. Those clickable views are kept in
 * fields here so unbind can remove their listeners; tvTopTitle and tvCachSize are assigned but get
 * no listener and no stored reference. unbind works once per binding: it clears target first and
 * throws on a second call, then nulls the activity fields and detaches every listener it
 * installed.
 */
package com.galnotix.xyapp.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  public SettingActivity target;

  /**
   * Clickable views are held here, apart from the activity fields, because unbind needs them to
   * remove listeners after the activity fields are nulled.
   */
  public View ivTopBackView;

  public View tvTopRightView;

  public View clMessageView;

  public View clProposalView;

  public View clAboutView;

  public View clModifyPwdView;

  public View clCancelPhoneView;

  public View clClearView;

  public View llLoginoutView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view: find it, cast it into the activity
    // field, remember it, then attach the forwarding listener.
    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // Every listener forwards the tapped View itself, so onViewClicked tells the nine sources
    // apart by view.getId().
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views use a single typed lookup and get no listener.
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    tvTopRightView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.cl_message, "field 'clMessage' and method 'onViewClicked'");
    target.clMessage = ViewFinder.castView(view, R.id.cl_message, "field 'clMessage'", ConstraintLayout.class);
    clMessageView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.cl_proposal, "field 'clProposal' and method 'onViewClicked'");
    target.clProposal = ViewFinder.castView(view, R.id.cl_proposal, "field 'clProposal'", ConstraintLayout.class);
    clProposalView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.cl_about, "field 'clAbout' and method 'onViewClicked'");
    target.clAbout = ViewFinder.castView(view, R.id.cl_about, "field 'clAbout'", ConstraintLayout.class);
    clAboutView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.cl_modify_pwd, "field 'clModifyPwd' and method 'onViewClicked'");
    target.clModifyPwd = ViewFinder.castView(view, R.id.cl_modify_pwd, "field 'clModifyPwd'", ConstraintLayout.class);
    clModifyPwdView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.cl_cancel_phone, "field 'clCancelPhone' and method 'onViewClicked'");
    target.clCancelPhone = ViewFinder.castView(view, R.id.cl_cancel_phone, "field 'clCancelPhone'", ConstraintLayout.class);
    clCancelPhoneView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up as a TextView because SettingActivity writes the computed cache size into it.
    target.tvCachSize = ViewFinder.findRequiredViewAsType(source, R.id.tv_cach_size, "field 'tvCachSize'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.cl_clear, "field 'clClear' and method 'onViewClicked'");
    target.clClear = ViewFinder.castView(view, R.id.cl_clear, "field 'clClear'", ConstraintLayout.class);
    clClearView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_loginout, "field 'llLoginout' and method 'onViewClicked'");
    target.llLoginout = ViewFinder.castView(view, R.id.ll_loginout, "field 'llLoginout'", LinearLayout.class);
    llLoginoutView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before nulling the field, so the activity's view fields can still
    // be cleared after this binding drops its reference.
    SettingActivity target = this.target;
    // A second unbind finds target null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so SettingActivity code that touches them,
    // such as the cache-size updates posted through runOnUiThread, must not run after unbind.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.clMessage = null;
    target.clProposal = null;
    target.clAbout = null;
    target.clModifyPwd = null;
    target.clCancelPhone = null;
    target.tvCachSize = null;
    target.clClear = null;
    target.llLoginout = null;

    // Removing each listener drops the reference from the view back to the activity that the
    // anonymous listener captured.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvTopRightView.setOnClickListener(null);
    tvTopRightView = null;
    clMessageView.setOnClickListener(null);
    clMessageView = null;
    clProposalView.setOnClickListener(null);
    clProposalView = null;
    clAboutView.setOnClickListener(null);
    clAboutView = null;
    clModifyPwdView.setOnClickListener(null);
    clModifyPwdView = null;
    clCancelPhoneView.setOnClickListener(null);
    clCancelPhoneView = null;
    clClearView.setOnClickListener(null);
    clClearView = null;
    llLoginoutView.setOnClickListener(null);
    llLoginoutView = null;
  }
}
