/*
 * Connects JinengActivity's ten view fields to views looked up by id in a source tree. It also
 * routes clicks on the back arrow, confirm text, refresh button and call-service row to
 * onViewClicked. Each lookup is required, so a missing or wrongly typed view fails in the
 * constructor with the field named in the message. The four clickable views are also held in this
 * object, so unbind can strip their listeners after the activity's fields are nulled. unbind may
 * run only once.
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

public class JinengActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. unbind reads it to detect a repeat call.
   */
  public JinengActivity target;

  public View viewIvTopBack;

  public View viewTvTopRight;

  public View viewBtnRefresh;

  public View viewLlCallPhone;

  public JinengActivity_ViewBinding(final JinengActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView and then castView, so the same View object can be
    // assigned to a field and given a listener. Plain fields use findRequiredViewAsType in one
    // step.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    // Every listener passes the clicked view to the same handler, which tells the views apart by
    // id.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    viewTvTopRight = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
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
    // The call-service row gets both a field, which initView makes visible, and a click listener.
    view = ViewFinder.findRequiredView(source, R.id.ll_call_phone, "field 'llCallPhone' and method 'onViewClicked'");
    target.llCallPhone = ViewFinder.castView(view, R.id.ll_call_phone, "field 'llCallPhone'", LinearLayout.class);
    viewLlCallPhone = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    JinengActivity target = this.target;
    // target is nulled on the first call, so a second unbind finds it null and throws.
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
    target.llCallPhone = null;

    // The listeners are removed through the views kept in this object, because the activity's
    // fields were set to null just above.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewTvTopRight.setOnClickListener(null);
    viewTvTopRight = null;
    viewBtnRefresh.setOnClickListener(null);
    viewBtnRefresh = null;
    viewLlCallPhone.setOnClickListener(null);
    viewLlCallPhone = null;
  }
}
