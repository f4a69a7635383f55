/*
 * Binds the visit-record fragment's views to its fields and its click handler, in the Butter Knife
 * pattern. The constructor looks up each view by id inside source, assigns it to the matching
 * field on the fragment, and for the three clickable views also keeps the view and attaches a
 * listener that forwards the click to onViewClicked. unbind reverses this: it clears the
 * fragment's view fields, removes the listeners and drops its own references. The fragment's null
 * checks on tvNodataTxt, llNodata and refreshLayout rely on unbind having cleared those fields.
 */
package com.galnotix.xyapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.flyco.roundview.RoundTextView;
import com.galnotix.xyapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class FgVisterData_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call return at once.
   */
  private FgVisterData target;

  /**
   * Kept so unbind can remove the click listener from the same view it was attached to.
   */
  public View btnRefreshView;

  public View tvOpenVipView;

  public View llNeedOpenVipView;

  public FgVisterData_ViewBinding(final FgVisterData target, View source) {
    this.target = target;
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    View view;
    // Clickable views are found as plain View first so one reference serves for the typed field,
    // the listener and the later removal.
    view = ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    btnRefreshView = view;
    // The clicked view itself is passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_open_vip, "field 'tvOpenVip' and method 'onViewClicked'");
    target.tvOpenVip = ViewFinder.castView(view, R.id.tv_open_vip, "field 'tvOpenVip'", RoundTextView.class);
    tvOpenVipView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_need_open_vip, "field 'llNeedOpenVip' and method 'onViewClicked'");
    target.llNeedOpenVip = ViewFinder.castView(view, R.id.ll_need_open_vip, "field 'llNeedOpenVip'", LinearLayout.class);
    llNeedOpenVipView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FgVisterData target = this.target;
    if (target == null) return;
    this.target = null;

    // After these are cleared, presenter callbacks that arrive late find null views in the
    // fragment and return early.
    target.recyclerView = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;
    target.refreshLayout = null;
    target.tvOpenVip = null;
    target.llNeedOpenVip = null;

    // Removing each listener drops the anonymous class that still refers to the fragment.
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    tvOpenVipView.setOnClickListener(null);
    tvOpenVipView = null;
    llNeedOpenVipView.setOnClickListener(null);
    llNeedOpenVipView = null;
  }
}
