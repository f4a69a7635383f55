/*
 * Binds PlayDescActivity's four views from its inflated layout and makes the back icon call the
 * activity's no-argument onViewClicked. unbind clears those fields and the listener, and throws if
 * it is called a second time.
 */
package com.galnotix.xyapp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;
import com.sunfusheng.GlideImageView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class PlayDescActivity_ViewBinding implements Unbinder {
  public PlayDescActivity target;

  /**
   * Kept only so unbind can remove the back icon's listener.
   */
  public View viewTopBack;

  public PlayDescActivity_ViewBinding(final PlayDescActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewTopBack = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked();
      }
    });
    // These three views take no clicks, so each is just looked up and cast in one call, with no
    // listener or extra reference.
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.imageDesc = ViewFinder.findRequiredViewAsType(source, R.id.image_desc, "field 'imageDesc'", GlideImageView.class);
  }

  @Override
  public void unbind() {
     // The local copy lets the fields be cleared after this.target is nulled; that null marks the
     // binding as spent.
     PlayDescActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.imageDesc = null;

    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
  }
}
