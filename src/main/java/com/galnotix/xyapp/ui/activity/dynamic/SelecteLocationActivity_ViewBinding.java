/*
 * Binds the activity's view fields by looking each id up in the given root view, and routes clicks
 * on the back icon and the skip text to onViewClicked. Those two clickable views are also kept
 * here, so unbind can remove their listeners. unbind nulls every bound field and listener and can
 * succeed only once; a second call throws IllegalStateException.
 */
package com.galnotix.xyapp.ui.activity.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class SelecteLocationActivity_ViewBinding implements Unbinder {
  public SelecteLocationActivity target;

  public View viewIvTopBack;

  public View viewTvNoDisplayPosition;

  public SelecteLocationActivity_ViewBinding(final SelecteLocationActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first, so the same reference can be cast into the field, kept for
    // unbind and given the click listener.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    // Passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.etSearch = ViewFinder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_no_display_position, "field 'tvNoDisplayPosition' and method 'onViewClicked'");
    target.tvNoDisplayPosition = ViewFinder.castView(view, R.id.tv_no_display_position, "field 'tvNoDisplayPosition'", TextView.class);
    viewTvNoDisplayPosition = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and nulls the field first, so a repeated call fails on the
    // check instead of clearing twice.
    SelecteLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.etSearch = null;
    target.tvNoDisplayPosition = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // Listener removal goes through the stored views because the target's fields were already
    // nulled above.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewTvNoDisplayPosition.setOnClickListener(null);
    viewTvNoDisplayPosition = null;
  }
}
