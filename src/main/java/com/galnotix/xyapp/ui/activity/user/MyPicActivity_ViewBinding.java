/*
 * Connects MyPicActivity's view fields to the views in its layout and wires the back button to
 * onViewClicked. Each field is looked up by id as a required view of its declared type. unbind
 * reverses this: it sets the same fields to null and removes the click listener.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.view.NoScorollGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class MyPicActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target is how a second unbind is detected.
   */
  public MyPicActivity target;

  /**
   * Holds only the back-button view, so unbind can remove its click listener.
   */
  public View rootView;

  public MyPicActivity_ViewBinding(final MyPicActivity activity, View source) {
    this.target = activity;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    activity.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    rootView = view;
    // A click on the back button calls onViewClicked, which finishes the activity.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked();
      }
    });
    activity.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    activity.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    activity.tvOpenNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_open_num, "field 'tvOpenNum'", TextView.class);
    activity.gvImage = ViewFinder.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", NoScorollGridView.class);
    activity.tvPrivetNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_privet_num, "field 'tvPrivetNum'", TextView.class);
    activity.tvPicPrivteTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_pic_privte_title, "field 'tvPicPrivteTitle'", LinearLayout.class);
    activity.gvImagePrivte = ViewFinder.findRequiredViewAsType(source, R.id.gv_image_privte, "field 'gvImagePrivte'", NoScorollGridView.class);
    activity.tvDiscriptPic = ViewFinder.findRequiredViewAsType(source, R.id.tv_discript_pic, "field 'tvDiscriptPic'", TextView.class);
    activity.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyPicActivity target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.tvOpenNum = null;
    target.gvImage = null;
    target.tvPrivetNum = null;
    target.tvPicPrivteTitle = null;
    target.gvImagePrivte = null;
    target.tvDiscriptPic = null;
    target.refreshLayout = null;

    // Drops the listener, which refers to the activity, before releasing the view.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
