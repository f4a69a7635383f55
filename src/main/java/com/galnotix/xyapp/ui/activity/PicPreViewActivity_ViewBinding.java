/*
 * Connects a PicPreViewActivity to its inflated layout. The constructor resolves seven views from
 * the source view, writes six of them into the activity's Button fields, and routes clicks on all
 * seven to the activity's single onViewClicked(View) method, which must tell them apart by the
 * view's id. unbind reverses this by clearing the activity fields and detaching every listener. It
 * may run once per binding; a second call throws IllegalStateException.
 */
package com.galnotix.xyapp.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class PicPreViewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public PicPreViewActivity target;

  /**
   * Held only so unbind can remove its click listener; preview_premiss has no matching field in
   * the activity, so this is the binding's sole reference to it.
   */
  public View viewPreviewPremiss;

  public View viewImage;

  public View viewPreviewPic;

  public View viewTake;

  public View viewVideo;

  public View viewPreviewVideo;

  public View viewVoice;

  public PicPreViewActivity_ViewBinding(final PicPreViewActivity target, View source) {
    this.target = target;

    // Reused for each lookup. Every block finds the view, casts it to Button for the activity
    // field, keeps the untyped reference for unbind, then attaches a listener that forwards to the
    // activity. The string argument names the field and method the view serves.
    View view;
    view = ViewFinder.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = ViewFinder.castView(view, R.id.image, "field 'image'", Button.class);
    viewImage = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.voice, "field 'voice' and method 'onViewClicked'");
    target.voice = ViewFinder.castView(view, R.id.voice, "field 'voice'", Button.class);
    viewVoice = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.video, "field 'video' and method 'onViewClicked'");
    target.video = ViewFinder.castView(view, R.id.video, "field 'video'", Button.class);
    viewVideo = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.take, "field 'take' and method 'onViewClicked'");
    target.take = ViewFinder.castView(view, R.id.take, "field 'take'", Button.class);
    viewTake = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.preview_pic, "field 'previewPic' and method 'onViewClicked'");
    target.previewPic = ViewFinder.castView(view, R.id.preview_pic, "field 'previewPic'", Button.class);
    viewPreviewPic = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.preview_video, "field 'previewVideo' and method 'onViewClicked'");
    target.previewVideo = ViewFinder.castView(view, R.id.preview_video, "field 'previewVideo'", Button.class);
    viewPreviewVideo = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is wired here; the description names just the method because the activity
    // has no field for this view.
    view = ViewFinder.findRequiredView(source, R.id.preview_premiss, "method 'onViewClicked'");
    viewPreviewPremiss = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
     // Copied to a local before this.target is cleared, so the activity's fields can still be
     // nulled afterwards.
     PicPreViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.image = null;
    target.voice = null;
    target.video = null;
    target.take = null;
    target.previewPic = null;
    target.previewVideo = null;

    // Listeners are removed first, so the views no longer call into the activity, and then the
    // stored references are dropped.
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewVoice.setOnClickListener(null);
    viewVoice = null;
    viewVideo.setOnClickListener(null);
    viewVideo = null;
    viewTake.setOnClickListener(null);
    viewTake = null;
    viewPreviewPic.setOnClickListener(null);
    viewPreviewPic = null;
    viewPreviewVideo.setOnClickListener(null);
    viewPreviewVideo = null;
    viewPreviewPremiss.setOnClickListener(null);
    viewPreviewPremiss = null;
  }
}
