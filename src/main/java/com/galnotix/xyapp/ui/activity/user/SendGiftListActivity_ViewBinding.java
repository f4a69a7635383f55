/*
 * Connects the sent-gift screen's nine view fields to views in the layout. Clicks on the back icon
 * and the refresh button are forwarded to onViewClicked, which tells them apart by id. The no-data
 * icon, text and panel, the list and the refresh layout are bound without listeners. unbind sets
 * all nine fields to null, detaches both click listeners, and rejects a second call.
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

public class SendGiftListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind uses it to detect a repeat call.
   */
  public SendGiftListActivity target;

  /**
   * Kept only so unbind can remove the back icon's click listener.
   */
  public View topBackView;

  /**
   * The refresh button's raw view, kept for the same reason.
   */
  public View refreshView;

  public SendGiftListActivity_ViewBinding(final SendGiftListActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once and stored both as the typed field and as the view that receives the
    // listener.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    topBackView = view;
    // Forwards the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    // The refresh button is bound the same way as the back icon, with its own listener.
    view = ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    refreshView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed lookups for views that only need a field reference and no listener.
    target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.recyclerview = ViewFinder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SendGiftListActivity target = this.target;
    // A second unbind throws IllegalStateException, because target was cleared by the first.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a later call fails the check above.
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

    // Detaching listeners stops clicks from reaching the released activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
