/*
 * Wires RealUserRZActivity's views. The constructor looks up each view in the layout and stores it
 * in the activity's fields. It also sends clicks on the back icon, photo view and submit button to
 * onViewClicked. unbind reverses this by nulling the fields and removing the three click
 * listeners, and it can run only once.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;
import com.sunfusheng.GlideImageView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class RealUserRZActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  public RealUserRZActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  public View viewTopBack;

  public View viewPicView;

  public View viewSubRz;

  public RealUserRZActivity_ViewBinding(final RealUserRZActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    // The same View is both cast into the activity field and given the click listener.
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewTopBack = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_pic_view, "field 'ivPicView' and method 'onViewClicked'");
    target.ivPicView = ViewFinder.castView(view, R.id.iv_pic_view, "field 'ivPicView'", GlideImageView.class);
    viewPicView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvErrorMsg = ViewFinder.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_sub_rz, "field 'tvSubRz' and method 'onViewClicked'");
    target.tvSubRz = ViewFinder.castView(view, R.id.tv_sub_rz, "field 'tvSubRz'", TextView.class);
    viewSubRz = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RealUserRZActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivPicView = null;
    target.tvErrorMsg = null;
    target.tvSubRz = null;

    // Removing the listeners drops the reference each anonymous listener holds to the activity
    // through the captured target.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewPicView.setOnClickListener(null);
    viewPicView = null;
    viewSubRz.setOnClickListener(null);
    viewSubRz = null;
  }
}
