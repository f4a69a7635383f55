/*
 * Binds PlayVideoActivity's seven views from its inflated layout. Clicks on the close icon, the
 * right-hand button and the replay overlay go to the activity's onViewClicked(View), which tells
 * them apart by id. The surface view, loading label, caption and first-frame image are only looked
 * up and cast. unbind clears every activity field and the three listeners, and throws if the
 * binding was already cleared.
 */
package com.galnotix.xyapp.ui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.flyco.roundview.RoundTextView;
import com.galnotix.xyapp.R;
import com.sunfusheng.GlideImageView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  public PlayVideoActivity target;

  /**
   * These three references exist only so unbind can detach the listeners.
   */
  public View viewClose;

  public View viewReplay;

  public View viewVideoRight;

  public PlayVideoActivity_ViewBinding(final PlayVideoActivity target, View source) {
    this.target = target;

    View view;
    // The SurfaceView gets no listener here; configurePlayer later adds a holder callback to it,
    // so this field must be non-null whenever that runs.
    target.mTextureIew = ViewFinder.findRequiredViewAsType(source, R.id.m_texture_iew, "field 'mTextureIew'", SurfaceView.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = ViewFinder.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_video_right, "field 'tvVideoRight' and method 'onViewClicked'");
    target.tvVideoRight = ViewFinder.castView(view, R.id.tv_video_right, "field 'tvVideoRight'", RoundTextView.class);
    viewVideoRight = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLoading = ViewFinder.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.tvContent = ViewFinder.findRequiredViewAsType(source, R.id.tv_content_text, "field 'tvContent'", TextView.class);
    target.ivVideoFirst = ViewFinder.findRequiredViewAsType(source, R.id.iv_video_first, "field 'ivVideoFirst'", GlideImageView.class);
    // The whole replay overlay is clickable; on a click the activity hides it and restarts
    // playback.
    view = ViewFinder.findRequiredView(source, R.id.rl_replay_view, "field 'rlReplayView' and method 'onViewClicked'");
    target.rlReplayView = ViewFinder.castView(view, R.id.rl_replay_view, "field 'rlReplayView'", RelativeLayout.class);
    viewReplay = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
     // The local copy survives the nulling of this.target, and that null is what makes a second
     // unbind throw.
     PlayVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTextureIew = null;
    target.ivClose = null;
    target.tvVideoRight = null;
    target.tvLoading = null;
    target.tvContent = null;
    target.ivVideoFirst = null;
    target.rlReplayView = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewVideoRight.setOnClickListener(null);
    viewVideoRight = null;
    viewReplay.setOnClickListener(null);
    viewReplay = null;
  }
}
