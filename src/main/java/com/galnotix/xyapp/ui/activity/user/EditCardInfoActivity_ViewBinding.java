/*
 * Binds the views of the card-editing activity's layout into that activity's fields, and sends
 * every click on its tappable rows and buttons to one handler, onViewClicked. The constructor
 * finds each view under source by resource id and stores a typed reference on target. For each
 * clickable view it also keeps the raw View here, so the listener can be detached later. unbind
 * undoes this: it clears the stored target, nulls every view field on the activity and removes
 * each click listener. The constructor runs once per instance, and unbind may run only once after
 * it.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;
import com.sunfusheng.GlideImageView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class EditCardInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is non-null from construction until unbind, which treats a null value
   * here as proof that the bindings were already cleared.
   */
  public EditCardInfoActivity target;

  /**
   * Each View field below holds one clickable view as a plain View, kept only so unbind can call
   * setOnClickListener(null) on it. Views that only display text or images get no such field,
   * because nothing is attached to them.
   */
  public View ivTopBackView;

  public View tvTopRightView;

  public View givCardImgView;

  public View llUserPicView;

  public View llUserMytypeView;

  public View llUserLiketypeView;

  public View llUserJinengView;

  public View llUserAdressView;

  public View llYuyinLayoutView;

  public View llUserVoiceView;

  public View ivDeleteView;

  public View llMyTimeView;

  public View llCardExtraView;

  /**
   * source is the root under which every id is looked up. Each clickable view is fetched once,
   * cast to its declared widget type under the same id, and reused for the listener, so the id
   * passed to findRequiredView and to castView must stay in step.
   */
  public EditCardInfoActivity_ViewBinding(EditCardInfoActivity target, View source) {
    this.target = target;

    View view;
    // The text argument names both the activity field and the click method bound from this view,
    // so it describes this one binding.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // The anonymous listener captures the constructor parameter target, not this.target, so it
    // keeps calling the activity even after unbind nulls the field; that is why unbind also
    // removes the listener.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        // All thirteen clickable views share onViewClicked and pass the view that was tapped, so
        // the handler has to tell them apart from that argument.
        target.onViewClicked(v);
      }
    });
    // Display-only view: it is found and typed in one call, with no listener and no View field
    // kept here.
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    tvTopRightView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.giv_card_img, "field 'givCardImg' and method 'onViewClicked'");
    target.givCardImg = ViewFinder.castView(view, R.id.giv_card_img, "field 'givCardImg'", GlideImageView.class);
    givCardImgView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_user_pic, "field 'llUserPic' and method 'onViewClicked'");
    target.llUserPic = ViewFinder.castView(view, R.id.ll_user_pic, "field 'llUserPic'", LinearLayout.class);
    llUserPicView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each value TextView is bound just before the row layout that holds it; the text shows the
    // value and the row takes the tap.
    target.tvUserMytypeValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_mytype_value, "field 'tvUserMytypeValue'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_user_mytype, "field 'llUserMytype' and method 'onViewClicked'");
    target.llUserMytype = ViewFinder.castView(view, R.id.ll_user_mytype, "field 'llUserMytype'", LinearLayout.class);
    llUserMytypeView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserLiketypeValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_liketype_value, "field 'tvUserLiketypeValue'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_user_liketype, "field 'llUserLiketype' and method 'onViewClicked'");
    target.llUserLiketype = ViewFinder.castView(view, R.id.ll_user_liketype, "field 'llUserLiketype'", LinearLayout.class);
    llUserLiketypeView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserJinengValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_jineng_value, "field 'tvUserJinengValue'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_user_jineng, "field 'llUserJineng' and method 'onViewClicked'");
    target.llUserJineng = ViewFinder.castView(view, R.id.ll_user_jineng, "field 'llUserJineng'", LinearLayout.class);
    llUserJinengView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserQianmingValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_qianming_value, "field 'tvUserQianmingValue'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_user_adress, "field 'llUserAdress' and method 'onViewClicked'");
    target.llUserAdress = ViewFinder.castView(view, R.id.ll_user_adress, "field 'llUserAdress'", LinearLayout.class);
    llUserAdressView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Two display-only views of the voice section; taps for this area arrive through
    // llYuyinLayout, bound next.
    target.ivYuyin1 = ViewFinder.findRequiredViewAsType(source, R.id.iv_yuyin_1, "field 'ivYuyin1'", ImageView.class);
    target.tvActivityYuyin = ViewFinder.findRequiredViewAsType(source, R.id.tv_activity_yuyin, "field 'tvActivityYuyin'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_yuyin_layout, "field 'llYuyinLayout' and method 'onViewClicked'");
    target.llYuyinLayout = ViewFinder.castView(view, R.id.ll_yuyin_layout, "field 'llYuyinLayout'", LinearLayout.class);
    llYuyinLayoutView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserVoiceValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_voice_value, "field 'tvUserVoiceValue'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_user_voice, "field 'llUserVoice' and method 'onViewClicked'");
    target.llUserVoice = ViewFinder.castView(view, R.id.ll_user_voice, "field 'llUserVoice'", LinearLayout.class);
    llUserVoiceView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = ViewFinder.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMyTimeValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_my_time_value, "field 'tvMyTimeValue'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_my_time, "field 'llMyTime' and method 'onViewClicked'");
    target.llMyTime = ViewFinder.castView(view, R.id.ll_my_time, "field 'llMyTime'", LinearLayout.class);
    llMyTimeView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOtherinfoValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_otherinfo_value, "field 'tvOtherinfoValue'", TextView.class);
    // Last binding. A new clickable view needs a View field, a block like this one, and a matching
    // listener-clearing pair in unbind.
    view = ViewFinder.findRequiredView(source, R.id.ll_card_extra, "field 'llCardExtra' and method 'onViewClicked'");
    target.llCardExtra = ViewFinder.castView(view, R.id.ll_card_extra, "field 'llCardExtra'", LinearLayout.class);
    llCardExtraView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Tears down in three steps: it takes the target into a local and nulls this.target, nulls all
   * 23 view fields on the activity, then detaches and drops the 13 stored click views. A second
   * call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    EditCardInfoActivity target = this.target;
    // Checking before any clearing makes a second call fail here, rather than on the already-null
    // View fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first while the local copy does the remaining work, so the binding
    // counts as cleared even if a later step throws.
    this.target = null;

    // Drops the activity's references to the views of this layout; after unbind the activity must
    // not read these fields, as each one is null.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.givCardImg = null;
    target.llUserPic = null;
    target.tvUserMytypeValue = null;
    target.llUserMytype = null;
    target.tvUserLiketypeValue = null;
    target.llUserLiketype = null;
    target.tvUserJinengValue = null;
    target.llUserJineng = null;
    target.tvUserQianmingValue = null;
    target.llUserAdress = null;
    target.ivYuyin1 = null;
    target.tvActivityYuyin = null;
    target.llYuyinLayout = null;
    target.tvUserVoiceValue = null;
    target.llUserVoice = null;
    target.ivDelete = null;
    target.tvMyTimeValue = null;
    target.llMyTime = null;
    target.tvOtherinfoValue = null;
    target.llCardExtra = null;

    // Removing the listener breaks the path from the view back to the activity through the
    // captured target; the View field is then dropped as well.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvTopRightView.setOnClickListener(null);
    tvTopRightView = null;
    givCardImgView.setOnClickListener(null);
    givCardImgView = null;
    llUserPicView.setOnClickListener(null);
    llUserPicView = null;
    llUserMytypeView.setOnClickListener(null);
    llUserMytypeView = null;
    llUserLiketypeView.setOnClickListener(null);
    llUserLiketypeView = null;
    llUserJinengView.setOnClickListener(null);
    llUserJinengView = null;
    llUserAdressView.setOnClickListener(null);
    llUserAdressView = null;
    llYuyinLayoutView.setOnClickListener(null);
    llYuyinLayoutView = null;
    llUserVoiceView.setOnClickListener(null);
    llUserVoiceView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    llMyTimeView.setOnClickListener(null);
    llMyTimeView = null;
    llCardExtraView.setOnClickListener(null);
    llCardExtraView = null;
  }
}
