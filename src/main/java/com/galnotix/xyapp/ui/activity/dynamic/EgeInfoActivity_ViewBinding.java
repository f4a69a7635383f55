/*
 * Connects EgeInfoActivity's view fields to the views in a given source view and undoes that link
 * later. The constructor looks up each of the eight views by id, stores it in the activity's
 * field, and routes clicks on the back icon to onViewClicked. unbind sets all eight fields to null
 * and removes the click listener. Calling it a second time throws.
 */
package com.galnotix.xyapp.ui.activity.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class EgeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Remains set until unbind; a null here means the bindings have already been cleared.
   */
  public EgeInfoActivity target;

  /**
   * The back icon view is kept here only so that unbind can remove its click listener after the
   * activity's field has been set to null.
   */
  public View topBackView;

  public EgeInfoActivity_ViewBinding(final EgeInfoActivity target, View source) {
    this.target = target;

    View view;
    // The same view object is stored in ivTopBack and also used as the click source, so both point
    // at one widget.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    topBackView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(
        View p0) {
        // The click is passed on without the view, because the activity's handler takes no
        // arguments.
        target.onViewClicked();
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.tvDiamandNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_diamand_num, "field 'tvDiamandNum'", TextView.class);
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivTopRightIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_top_right_icon, "field 'ivTopRightIcon'", ImageView.class);
    target.tvDiaTis = ViewFinder.findRequiredViewAsType(source, R.id.tv_dia_tis, "field 'tvDiaTis'", TextView.class);
    target.tvDiaDanwei = ViewFinder.findRequiredViewAsType(source, R.id.tv_dia_danwei, "field 'tvDiaDanwei'", TextView.class);
  }

  @Override
  public void unbind() {
    EgeInfoActivity target = this.target;
    // Guards against a second unbind; the activity's fields would already be null at that point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.tvDiamandNum = null;
    target.recyclerView = null;
    target.ivTopRightIcon = null;
    target.tvDiaTis = null;
    target.tvDiaDanwei = null;

    // The listener is removed through the saved view because target.ivTopBack was set to null a
    // few lines above.
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
