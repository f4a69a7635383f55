/*
 * Binds the views of OtherInfoDetalActivity's layout into the activity's fields and later releases
 * them. The constructor looks up each view by id under source and assigns it to the matching field
 * on target. Only the back icon also gets a click listener, which calls target.onViewClicked().
 * unbind must come after construction and only once: it nulls every field it set, then detaches
 * that listener.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;
import com.sunfusheng.GlideImageView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class OtherInfoDetalActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that is how a second unbind
   * call is detected.
   */
  public OtherInfoDetalActivity target;

  /**
   * Kept apart from target.ivTopBack so unbind can still remove the click listener after the
   * activity's field has been nulled.
   */
  public View ivTopBackView;

  public OtherInfoDetalActivity_ViewBinding(final OtherInfoDetalActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, so the view is fetched with
    // findRequiredView and then cast, rather than with findRequiredViewAsType.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // The anonymous listener captures target, so the view holds a reference to the activity until
    // unbind clears the listener.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining view is found and cast to the stated class in one call; none of them gets a
    // listener, so only the activity's field refers to it.
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivLogo = ViewFinder.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.ivHead = ViewFinder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", GlideImageView.class);
    target.tvName = ViewFinder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.clName = ViewFinder.findRequiredViewAsType(source, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
    target.tvAge = ViewFinder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.clAge = ViewFinder.findRequiredViewAsType(source, R.id.cl_age, "field 'clAge'", ConstraintLayout.class);
    target.tvArea = ViewFinder.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.clArea = ViewFinder.findRequiredViewAsType(source, R.id.cl_area, "field 'clArea'", ConstraintLayout.class);
    target.tvStature = ViewFinder.findRequiredViewAsType(source, R.id.tv_stature, "field 'tvStature'", TextView.class);
    target.clStature = ViewFinder.findRequiredViewAsType(source, R.id.cl_stature, "field 'clStature'", ConstraintLayout.class);
    target.tvWeight = ViewFinder.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.clWeight = ViewFinder.findRequiredViewAsType(source, R.id.cl_weight, "field 'clWeight'", ConstraintLayout.class);
    target.tvConstellation = ViewFinder.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    target.clConstellation = ViewFinder.findRequiredViewAsType(source, R.id.cl_constellation, "field 'clConstellation'", ConstraintLayout.class);
    target.tvEducation = ViewFinder.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.clEducation = ViewFinder.findRequiredViewAsType(source, R.id.cl_education, "field 'clEducation'", ConstraintLayout.class);
    target.tvLabel0 = ViewFinder.findRequiredViewAsType(source, R.id.tv_label_0, "field 'tvLabel0'", TextView.class);
    target.tvLabel1 = ViewFinder.findRequiredViewAsType(source, R.id.tv_label_1, "field 'tvLabel1'", TextView.class);
    target.tvLabel2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_label_2, "field 'tvLabel2'", TextView.class);
    target.clLabel = ViewFinder.findRequiredViewAsType(source, R.id.cl_label, "field 'clLabel'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    OtherInfoDetalActivity target = this.target;
    // Reading and clearing this.target first makes any later unbind call fail here instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivLogo = null;
    target.ivHead = null;
    target.tvName = null;
    target.clName = null;
    target.tvAge = null;
    target.clAge = null;
    target.tvArea = null;
    target.clArea = null;
    target.tvStature = null;
    target.clStature = null;
    target.tvWeight = null;
    target.clWeight = null;
    target.tvConstellation = null;
    target.clConstellation = null;
    target.tvEducation = null;
    target.clEducation = null;
    target.tvLabel0 = null;
    target.tvLabel1 = null;
    target.tvLabel2 = null;
    target.clLabel = null;

    // Listener removal goes through the saved view, since target.ivTopBack was already nulled
    // above.
    this.ivTopBackView.setOnClickListener(null);
    this.ivTopBackView = null;
  }
}
