/*
 * Looks up the views of an AddDynamicActivity layout inside a source view, stores them in the
 * activity's fields, and sends clicks on nine of them to the activity's single onViewClicked
 * method with the clicked view as argument. The constructor does every lookup at once. Each view
 * that gets a listener is also kept in a field of this object, so unbind can detach the listener
 * after the activity's own fields are cleared. unbind clears all seventeen activity view fields
 * and removes the nine listeners; a second call throws IllegalStateException.
 */
package com.galnotix.xyapp.ui.activity.dynamic;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.textfield.TextInputEditText;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class AddDynamicActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  public AddDynamicActivity target;

  /**
   * Views that carry click listeners, held apart from the activity's fields so unbind can still
   * reach them to remove the listeners after those fields are nulled.
   */
  public View ivTopBackView;
  public View tvTopRightView;
  public View ivAddPicView;
  public View ivAddVideoView;
  public View ivAddVoiceView;
  public View tvCancelView;
  public View tvAdressDynamicView;
  public View cvVideoLayoutView;
  public View llPlayVoiceView;

  /**
   * target receives the views and source is the root searched for each id; the two steps below
   * never depend on each other's order except within one view.
   */
  public AddDynamicActivity_ViewBinding(final AddDynamicActivity target, View source) {
    this.target = target;

    // Reused for each view that both fills a field and gets a listener, so the found instance, the
    // cast field and the stored listener view are always the same object.
    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // All nine listeners call the same onViewClicked, so the activity must tell the views apart by
    // the id of the view it receives.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in this
    // object.
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    tvTopRightView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = ViewFinder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TextInputEditText.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'onViewClicked'");
    target.ivAddPic = ViewFinder.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
    ivAddPicView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_add_video, "field 'ivAddVideo' and method 'onViewClicked'");
    target.ivAddVideo = ViewFinder.castView(view, R.id.iv_add_video, "field 'ivAddVideo'", ImageView.class);
    ivAddVideoView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_add_voice, "field 'ivAddVoice' and method 'onViewClicked'");
    target.ivAddVoice = ViewFinder.castView(view, R.id.iv_add_voice, "field 'ivAddVoice'", ImageView.class);
    ivAddVoiceView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvPicLayout = ViewFinder.findRequiredViewAsType(source, R.id.gv_pic_layout, "field 'gvPicLayout'", GridView.class);
    target.llMediaLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_media_layout, "field 'llMediaLayout'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = ViewFinder.castView(view, R.id.tv_cancel, "field 'tvCancel'", RoundTextView.class);
    tvCancelView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The video card and the voice row below are containers, yet they get listeners too, so a tap
    // anywhere on them reaches onViewClicked.
    view = ViewFinder.findRequiredView(source, R.id.cv_video_layout, "field 'cvVideoLayout' and method 'onViewClicked'");
    target.cvVideoLayout = ViewFinder.castView(view, R.id.cv_video_layout, "field 'cvVideoLayout'", CardView.class);
    cvVideoLayoutView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVideoPic = ViewFinder.findRequiredViewAsType(source, R.id.iv_video_pic, "field 'ivVideoPic'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_play_voice, "field 'llPlayVoice' and method 'onViewClicked'");
    target.llPlayVoice = ViewFinder.castView(view, R.id.ll_play_voice, "field 'llPlayVoice'", LinearLayout.class);
    llPlayVoiceView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clVoiceLayout = ViewFinder.findRequiredViewAsType(source, R.id.cl_voice_layout, "field 'clVoiceLayout'", ConstraintLayout.class);
    target.ivPlayIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_play_icon, "field 'ivPlayIcon'", ImageView.class);
    target.tvVoiceTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    // The id tv_adress_dynamic fills the field tvAddress while its listener view is stored in
    // tvAdressDynamicView; the three names refer to one view.
    view = ViewFinder.findRequiredView(source, R.id.tv_adress_dynamic, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = ViewFinder.castView(view, R.id.tv_adress_dynamic, "field 'tvAddress'", TextView.class);
    tvAdressDynamicView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared so the activity's fields can still be reached
    // below.
    AddDynamicActivity target = this.target;
    // A null target means unbind already ran; stopping here prevents a second run from calling
    // setOnClickListener on the listener views that were nulled the first time.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so the check above fails on every later call.
    this.target = null;

    // Drops the activity's references to the layout's views.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.etContent = null;
    target.ivAddPic = null;
    target.ivAddVideo = null;
    target.ivAddVoice = null;
    target.gvPicLayout = null;
    target.llMediaLayout = null;
    target.tvCancel = null;
    target.cvVideoLayout = null;
    target.ivVideoPic = null;
    target.llPlayVoice = null;
    target.clVoiceLayout = null;
    target.ivPlayIcon = null;
    target.tvVoiceTime = null;
    target.tvAddress = null;

    // Each anonymous listener holds the activity, so removing it breaks that link; the order
    // differs from the binding order, but all nine stored views are handled.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvTopRightView.setOnClickListener(null);
    tvTopRightView = null;
    ivAddPicView.setOnClickListener(null);
    ivAddPicView = null;
    ivAddVideoView.setOnClickListener(null);
    ivAddVideoView = null;
    ivAddVoiceView.setOnClickListener(null);
    ivAddVoiceView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvAdressDynamicView.setOnClickListener(null);
    tvAdressDynamicView = null;
    cvVideoLayoutView.setOnClickListener(null);
    cvVideoLayoutView = null;
    llPlayVoiceView.setOnClickListener(null);
    llPlayVoiceView = null;
  }
}
