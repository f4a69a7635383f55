/*
 * Wires UserSeachActivity's layout views into its fields and forwards clicks on the back icon, the
 * refresh button and the search text to its onViewClicked(View). unbind undoes both. The three
 * clickable views are also kept in this class, because unbind nulls the activity's fields before
 * it removes their listeners. unbind clears target first, so a second call throws.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class UserSeachActivity_ViewBinding implements Unbinder {
  public UserSeachActivity target;

  /**
   * Kept only so unbind can remove the click listeners. Each is the same object assigned to the
   * matching activity field.
   */
  public View btnRefreshView;
  public View tvSearchView;
  public View ivTopBackView;

  public UserSeachActivity_ViewBinding(final UserSeachActivity target, View source) {
    this.target = target;

    // One local holds each clickable view between lookup, cast and listener setup.
    View view;
    target.etSearch = ViewFinder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_topRight, "field 'tvTopRight'", TextView.class);
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_topTitle, "field 'tvTopTitle'", TextView.class);
    // Clickable views are looked up once, then cast for the field and wired, so the field and the
    // listener share one view object.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        // All three click targets call the same onViewClicked, which tells them apart by the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    btnRefreshView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = ViewFinder.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llFristLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_frist_layout, "field 'llFristLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserSeachActivity target = this.target;
    // Reading target into a local and nulling the field first makes a repeat call fail here rather
    // than touch the activity again.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields null, the activity can tell by a null check that its views are gone.
    target.etSearch = null;
    target.refreshLayout = null;
    target.tvTopRight = null;
    target.tvTopTitle = null;
    target.ivTopBack = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;
    target.tvSearch = null;
    target.recyclerView = null;
    target.llFristLayout = null;

    // Without this, the kept views would still call into the activity after unbinding.
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
