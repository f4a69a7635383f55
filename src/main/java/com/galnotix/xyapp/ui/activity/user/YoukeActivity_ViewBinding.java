/*
 * Connects YoukeActivity's view fields to views found under a root view, and sends clicks on the
 * back icon and the right-hand title text to the activity's onClick. The two clickable views are
 * kept in fields so that unbind can detach their listeners after it has nulled every bound field
 * on the activity.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class YoukeActivity_ViewBinding implements Unbinder {
  public YoukeActivity target;

  public View ivTopBackClickView;

  public View tvTopRightClickView;

  /**
   * Every lookup is required. The description string names the field, and the method where there
   * is one, so that a missing view or wrong type can be reported against it.
   */
  public YoukeActivity_ViewBinding(final YoukeActivity target, View source) {
    this.target = target;

    View view;
    // The clickable views are found first and cast afterwards, because the same view is both
    // assigned to the field and given a listener.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onClick'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackClickView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onClick'");
    target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    tvTopRightClickView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivTopRightIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_top_right_icon, "field 'ivTopRightIcon'", ImageView.class);
    target.titleLine = ViewFinder.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.layoutTitle = ViewFinder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", ConstraintLayout.class);
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YoukeActivity target = this.target;
    // unbind works only once: this.target is cleared right away, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRightIcon = null;
    target.titleLine = null;
    target.layoutTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listener after unbind.
    ivTopBackClickView.setOnClickListener(null);
    ivTopBackClickView = null;
    tvTopRightClickView.setOnClickListener(null);
    tvTopRightClickView = null;
  }
}
