/*
 * Binds WebActivity's views from a root view. The back icon, title, right-hand text and WebView
 * are found by id and stored in the activity, and back icon clicks go to onViewClicked. unbind
 * undoes this once. The WebViewClient callbacks check tvTopRight for null to skip their work after
 * unbinding.
 */
package com.galnotix.xyapp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class WebActivity_ViewBinding implements Unbinder {
  public WebActivity target;

  /**
   * Held only so unbind can detach the click listener.
   */
  public View ivTopBackView;

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.webview = ViewFinder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    // WebActivity's onPageStarted and shouldOverrideUrlLoading test this field for null.
    target.tvTopRight = null;
    target.webview = null;

    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
