/*
 * Connects AboutActivity's views to its fields. The constructor looks up each required view in
 * source and stores it, typed, in the activity. For the back arrow and the two rows it also sets a
 * listener that forwards to onViewClicked. Those three views are kept here so unbind can remove
 * their listeners. unbind clears every field the constructor set and can run once.
 */
package com.galnotix.xyapp.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the bindings as cleared.
   */
  public AboutActivity target;

  public View viewIvTopBack;

  public View viewLlXieyi;

  public View viewLlYinsi;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // The text names the field and the method that depend on this view.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    // Kept only so unbind can detach this listener.
    viewIvTopBack = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler get a typed lookup only, with no listener and no kept
    // reference.
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.tvVersion = ViewFinder.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_xieyi, "field 'llXieyi' and method 'onViewClicked'");
    target.llXieyi = ViewFinder.castView(view, R.id.ll_xieyi, "field 'llXieyi'", LinearLayout.class);
    viewLlXieyi = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_yinsi, "field 'llYinsi' and method 'onViewClicked'");
    target.llYinsi = ViewFinder.castView(view, R.id.ll_yinsi, "field 'llYinsi'", LinearLayout.class);
    viewLlYinsi = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first, so the activity's fields can still be cleared after this.target is
    // set to null.
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.tvVersion = null;
    target.llXieyi = null;
    target.llYinsi = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewLlXieyi.setOnClickListener(null);
    viewLlXieyi = null;
    viewLlYinsi.setOnClickListener(null);
    viewLlYinsi = null;
  }
}
