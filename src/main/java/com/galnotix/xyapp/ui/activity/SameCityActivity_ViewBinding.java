/*
 * Binds SameCityActivity's nine views from its inflated layout. Only the back icon and the retry
 * button get listeners, and both forward to the activity's onViewClicked(View), which switches on
 * the view id. unbind nulls every field, detaches the two listeners and throws if the binding was
 * already cleared. SameCityActivity checks its title and refresh layout for null, relying on
 * unbind having cleared them.
 */
package com.galnotix.xyapp.ui.activity;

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

public class SameCityActivity_ViewBinding implements Unbinder {
  public SameCityActivity target;

  /**
   * References kept only so unbind can remove the two click listeners.
   */
  public View viewTopBack;

  public View viewRefresh;

  public SameCityActivity_ViewBinding(final SameCityActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewTopBack = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining lookups add no listeners; each view is found and cast to its field's type in
    // one call.
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    // A click on the retry button makes the activity reset to page 1 and request again.
    view = ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    viewRefresh = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
     // The local copy keeps the activity reachable for clearing its fields after this.target is
     // nulled to mark the binding spent.
     SameCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;

    // Detaching before the references are dropped stops a late click from reaching an activity
    // whose fields are now null.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}
