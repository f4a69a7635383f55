/*
 * Connects MoneyPackageActivity's view fields and its click handler to the views under a given
 * root, and undoes that connection on request. The constructor finds each required view by id
 * through ViewFinder, casts it to the field's type and assigns it. For five clickable views it
 * also keeps a reference and installs a listener that forwards to onViewClicked. unbind nulls the
 * activity's fields and detaches those listeners; it works once, because a second call finds
 * target cleared and throws.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.view.RunningTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class MoneyPackageActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as released.
   */
  public MoneyPackageActivity target;

  /**
   * This field and the four below keep the clickable views only so that unbind can remove their
   * listeners.
   */
  public View topBackView;

  public View zuanshiManageView;

  public View openNoticeView;

  public View withdrawView;

  public View refreshButtonView;

  @UiThread
  public MoneyPackageActivity_ViewBinding(final MoneyPackageActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, for the error text if the id is
    // missing. The found view is then cast to the field's type.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    topBackView = view;
    // Clicks on this view are forwarded to the activity's single onViewClicked, which switches on
    // the view id.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handlers are found and cast in one call and are not kept here.
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.tvTixianBili = ViewFinder.findRequiredViewAsType(source, R.id.tv_tixian_bili, "field 'tvTixianBili'", TextView.class);
    target.tvYue = ViewFinder.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", RunningTextView.class);
    target.tvKetixian = ViewFinder.findRequiredViewAsType(source, R.id.tv_ketixian, "field 'tvKetixian'", RunningTextView.class);
    target.tvZuanshi = ViewFinder.findRequiredViewAsType(source, R.id.tv_zuanshi, "field 'tvZuanshi'", RunningTextView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_zuanshi_guanli, "field 'llZuanshiGuanli' and method 'onViewClicked'");
    target.llZuanshiGuanli = ViewFinder.castView(view, R.id.ll_zuanshi_guanli, "field 'llZuanshiGuanli'", LinearLayout.class);
    zuanshiManageView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cbTongzhi = ViewFinder.findRequiredViewAsType(source, R.id.cb_tongzhi, "field 'cbTongzhi'", CheckBox.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_isopenprimiss, "field 'llIsopenprimiss' and method 'onViewClicked'");
    target.llIsopenprimiss = ViewFinder.castView(view, R.id.ll_isopenprimiss, "field 'llIsopenprimiss'", LinearLayout.class);
    openNoticeView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_tixian, "field 'llTixian' and method 'onViewClicked'");
    target.llTixian = ViewFinder.castView(view, R.id.ll_tixian, "field 'llTixian'", LinearLayout.class);
    withdrawView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    refreshButtonView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.recyclerview = ViewFinder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyPackageActivity target = this.target;
    // A repeated unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity checks tvNodataTxt and refreshLayout for null in its callbacks, so nulling them
    // here makes late replies get skipped.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.tvTixianBili = null;
    target.tvYue = null;
    target.tvKetixian = null;
    target.tvZuanshi = null;
    target.llZuanshiGuanli = null;
    target.cbTongzhi = null;
    target.llIsopenprimiss = null;
    target.llTixian = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that point back to the activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
    zuanshiManageView.setOnClickListener(null);
    zuanshiManageView = null;
    openNoticeView.setOnClickListener(null);
    openNoticeView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    refreshButtonView.setOnClickListener(null);
    refreshButtonView = null;
  }
}
