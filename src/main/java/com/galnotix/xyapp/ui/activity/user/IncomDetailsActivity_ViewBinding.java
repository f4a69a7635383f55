/*
 * Wires IncomDetailsActivity's view fields to views looked up by id in a source tree, and attaches
 * click listeners to the back arrow and refresh button that forward to onViewClicked. Every lookup
 * in the constructor is required, so a missing id or a view of the wrong type fails there, and the
 * quoted field name appears in the message. unbind reverses this: it nulls every view field,
 * detaches both listeners and drops the target. It may run only once.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class IncomDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until the first unbind, and serves as the marker that
   * bindings are still live.
   */
  public IncomDetailsActivity target;

  /**
   * Kept here so unbind can still remove the listener after the activity's own ivTopBack field has
   * been nulled.
   */
  public View viewIvTopBack;

  public View viewBtnRefresh;

  /**
   * source is the view tree searched for each id. The target's fields are assigned in the order
   * the lookups appear.
   */
  public IncomDetailsActivity_ViewBinding(final IncomDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup says which binding
    // needed this view.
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
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    viewBtnRefresh = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.recyclerview = ViewFinder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IncomDetailsActivity target = this.target;
    // The first call sets target to null, so a repeat call lands here and throws instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    // Listener removal goes through the views held in this object, because the activity's matching
    // fields were just set to null.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewBtnRefresh.setOnClickListener(null);
    viewBtnRefresh = null;
  }
}
