/*
 * Connects FgCommentMsg's eight view fields to views found under a root view, and sends clicks on
 * the refresh button to onViewClicked. The button view is kept in a field so that unbind can
 * detach its listener after nulling every bound field on the fragment.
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

/**
 * The target is cleared on unbind so that a second unbind can be detected.
 */
public class FgCommentMsg_ViewBinding implements Unbinder {
  private FgCommentMsg target;

  /**
   * This is the same view as btnRefresh, kept so that unbind can remove its listener after the
   * fragment's field is nulled.
   */
  public View btnRefreshClickView;

  public FgCommentMsg_ViewBinding(final FgCommentMsg target, View source) {
    this.target = target;

    View view;
    // Every lookup is required. The description string names the field so that a missing view or
    // wrong type can be reported against it.
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    // The refresh button is found first and cast afterwards, because the same view is both
    // assigned to the field and given a listener.
    view = ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    btnRefreshClickView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clicked) {
        // The click goes to onViewClicked, which resets to page 1 and requests again.
        target.onViewClicked();
      }
    });
    target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.tvOpenVip = ViewFinder.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'tvOpenVip'", RoundTextView.class);
    target.llNeedOpenVip = ViewFinder.findRequiredViewAsType(source, R.id.ll_need_open_vip, "field 'llNeedOpenVip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FgCommentMsg target = this.target;
    // unbind works only once: this.target is cleared right away, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;
    target.tvOpenVip = null;
    target.llNeedOpenVip = null;

    // Removing the listener stops the button from keeping the fragment reachable through the
    // anonymous listener after unbind.
    btnRefreshClickView.setOnClickListener(null);
    btnRefreshClickView = null;
  }
}
