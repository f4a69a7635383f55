/*
 * Binds the views of the profile-editing activity's layout into that activity's fields, and sends
 * every click on its tappable rows, images and header buttons to one handler, onViewClicked. The
 * layout has a header, two images, a set of ConstraintLayout rows, a set of LinearLayout rows, a
 * voice area, a card image area and a label area. The constructor finds each view under source by
 * id and stores a typed reference on target. For clickable views it also keeps the raw View so the
 * listener can be removed. unbind clears the target, nulls every activity field and detaches all
 * listeners, and it may run only once per instance.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;
import com.sunfusheng.GlideImageView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class EditeMyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It stays non-null from construction until unbind, which uses null here
   * to detect that the bindings were already cleared.
   */
  public EditeMyInfoActivity target;

  /**
   * Each of the twenty View fields that follow holds one clickable view as a plain View, kept only
   * so unbind can remove its listener. Display-only views have no field here, because nothing was
   * attached to them.
   */
  public View ivTopBackView;

  public View tvTopRightView;

  public View ivLogoView;

  public View ivHeadView;

  public View clNameView;

  public View clAgeView;

  public View clAreaView;

  public View clStatureView;

  public View clWeightView;

  public View clConstellationView;

  public View clEducationView;

  public View llUserAihaoView;

  public View llUserMytypeView;

  public View llUserLiketypeView;

  public View llUserJinengView;

  public View llUserQianmingView;

  public View llYuyinLayoutView;

  public View llUserVoiceView;

  public View llCardImgLayoutView;

  public View clLabelView;

  /**
   * source is the root in which all ids are looked up. For a clickable view the result of
   * findRequiredView is cast under the same id, assigned to the activity, stored here and given a
   * listener, in that order, so the stored View and the activity field refer to one object.
   */
  public EditeMyInfoActivity_ViewBinding(EditeMyInfoActivity target, View source) {
    this.target = target;

    View view;
    // The text argument names the activity field and the click method bound from this view, so it
    // describes this single binding.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // The anonymous listener captures the constructor parameter target, not this.target, so it
    // would keep reaching the activity after unbind nulls the field; unbind therefore removes each
    // listener explicitly.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same onViewClicked with the view that was tapped, so that
        // one handler has to distinguish the twenty sources from its argument.
        target.onViewClicked(v);
      }
    });
    // Display-only view: found and typed in one call, with no listener and no View field stored
    // here.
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
    view = ViewFinder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = ViewFinder.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    ivLogoView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    // castView is given GlideImageView.class, so the activity's ivHead field is typed as that
    // library widget rather than as a plain ImageView.
    target.ivHead = ViewFinder.castView(view, R.id.iv_head, "field 'ivHead'", GlideImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here through clEducation each entry follows one pattern: a TextView showing the value,
    // then the ConstraintLayout row that holds it and takes the tap. The row is clickable, not the
    // text.
    target.tvName = ViewFinder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.cl_name, "field 'clName' and method 'onViewClicked'");
    target.clName = ViewFinder.castView(view, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
    clNameView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAge = ViewFinder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.cl_age, "field 'clAge' and method 'onViewClicked'");
    target.clAge = ViewFinder.castView(view, R.id.cl_age, "field 'clAge'", ConstraintLayout.class);
    clAgeView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvArea = ViewFinder.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.cl_area, "field 'clArea' and method 'onViewClicked'");
    target.clArea = ViewFinder.castView(view, R.id.cl_area, "field 'clArea'", ConstraintLayout.class);
    clAreaView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStature = ViewFinder.findRequiredViewAsType(source, R.id.tv_stature, "field 'tvStature'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.cl_stature, "field 'clStature' and method 'onViewClicked'");
    target.clStature = ViewFinder.castView(view, R.id.cl_stature, "field 'clStature'", ConstraintLayout.class);
    clStatureView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWeight = ViewFinder.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.cl_weight, "field 'clWeight' and method 'onViewClicked'");
    target.clWeight = ViewFinder.castView(view, R.id.cl_weight, "field 'clWeight'", ConstraintLayout.class);
    clWeightView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvConstellation = ViewFinder.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.cl_constellation, "field 'clConstellation' and method 'onViewClicked'");
    target.clConstellation = ViewFinder.castView(view, R.id.cl_constellation, "field 'clConstellation'", ConstraintLayout.class);
    clConstellationView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEducation = ViewFinder.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.cl_education, "field 'clEducation' and method 'onViewClicked'");
    target.clEducation = ViewFinder.castView(view, R.id.cl_education, "field 'clEducation'", ConstraintLayout.class);
    clEducationView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here the rows are LinearLayouts instead of ConstraintLayouts, in the same order: value
    // text first, then its clickable row.
    target.tvUserAihaoValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_aihao_value, "field 'tvUserAihaoValue'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_user_aihao, "field 'llUserAihao' and method 'onViewClicked'");
    target.llUserAihao = ViewFinder.castView(view, R.id.ll_user_aihao, "field 'llUserAihao'", LinearLayout.class);
    llUserAihaoView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    view = ViewFinder.findRequiredView(source, R.id.ll_user_qianming, "field 'llUserQianming' and method 'onViewClicked'");
    target.llUserQianming = ViewFinder.castView(view, R.id.ll_user_qianming, "field 'llUserQianming'", LinearLayout.class);
    llUserQianmingView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Three display-only views of the voice area; taps there reach the handler through
    // llYuyinLayout, which is bound next.
    target.ivYuyin1 = ViewFinder.findRequiredViewAsType(source, R.id.iv_yuyin_1, "field 'ivYuyin1'", ImageView.class);
    target.ivYuyin2 = ViewFinder.findRequiredViewAsType(source, R.id.iv_yuyin_2, "field 'ivYuyin2'", ImageView.class);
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
    // The card picture itself has no listener; taps on it are taken by the enclosing
    // llCardImgLayout, bound next.
    target.ivUserCardPic = ViewFinder.findRequiredViewAsType(source, R.id.iv_user_card_pic, "field 'ivUserCardPic'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_card_img_layout, "field 'llCardImgLayout' and method 'onViewClicked'");
    target.llCardImgLayout = ViewFinder.castView(view, R.id.ll_card_img_layout, "field 'llCardImgLayout'", LinearLayout.class);
    llCardImgLayoutView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Four display-only views. llUsercardLayout is bound as a LinearLayout but gets no listener,
    // and the three label texts are tapped through clLabel.
    target.llUsercardLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_usercard_layout, "field 'llUsercardLayout'", LinearLayout.class);
    target.tvLabel0 = ViewFinder.findRequiredViewAsType(source, R.id.tv_label_0, "field 'tvLabel0'", TextView.class);
    target.tvLabel1 = ViewFinder.findRequiredViewAsType(source, R.id.tv_label_1, "field 'tvLabel1'", TextView.class);
    target.tvLabel2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_label_2, "field 'tvLabel2'", TextView.class);
    // Final binding, and the twentieth clickable view. A new one needs a View field above, a block
    // like this one, and a clearing pair in unbind.
    view = ViewFinder.findRequiredView(source, R.id.cl_label, "field 'clLabel' and method 'onViewClicked'");
    target.clLabel = ViewFinder.castView(view, R.id.cl_label, "field 'clLabel'", ConstraintLayout.class);
    clLabelView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Tears down in three steps: it takes the target into a local and nulls this.target, nulls all
   * 42 view fields on the activity, then detaches and drops the 20 stored click views. A second
   * call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    EditeMyInfoActivity target = this.target;
    // The check comes before any clearing, so a repeated call fails here and not on the
    // already-null View fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first while the local copy finishes the work, so the binding counts as
    // cleared even if a later step throws.
    this.target = null;

    // Releases the activity's references to every bound view, display-only ones included; after
    // this the activity must not read them, as each one is null.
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
    target.tvUserAihaoValue = null;
    target.llUserAihao = null;
    target.tvUserMytypeValue = null;
    target.llUserMytype = null;
    target.tvUserLiketypeValue = null;
    target.llUserLiketype = null;
    target.tvUserJinengValue = null;
    target.llUserJineng = null;
    target.tvUserQianmingValue = null;
    target.llUserQianming = null;
    // The voice and card fields are cleared like the rest, even though only llYuyinLayout,
    // llUserVoice and llCardImgLayout among them had listeners.
    target.ivYuyin1 = null;
    target.ivYuyin2 = null;
    target.tvActivityYuyin = null;
    target.llYuyinLayout = null;
    target.tvUserVoiceValue = null;
    target.llUserVoice = null;
    target.ivUserCardPic = null;
    target.llCardImgLayout = null;
    target.llUsercardLayout = null;
    target.tvLabel0 = null;
    target.tvLabel1 = null;
    target.tvLabel2 = null;
    target.clLabel = null;

    // Each pair first removes the listener, which cuts the path from the view back to the captured
    // activity, then drops this binding's own reference.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvTopRightView.setOnClickListener(null);
    tvTopRightView = null;
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    clNameView.setOnClickListener(null);
    clNameView = null;
    clAgeView.setOnClickListener(null);
    clAgeView = null;
    clAreaView.setOnClickListener(null);
    clAreaView = null;
    clStatureView.setOnClickListener(null);
    clStatureView = null;
    clWeightView.setOnClickListener(null);
    clWeightView = null;
    clConstellationView.setOnClickListener(null);
    clConstellationView = null;
    clEducationView.setOnClickListener(null);
    clEducationView = null;
    llUserAihaoView.setOnClickListener(null);
    llUserAihaoView = null;
    llUserMytypeView.setOnClickListener(null);
    llUserMytypeView = null;
    llUserLiketypeView.setOnClickListener(null);
    llUserLiketypeView = null;
    llUserJinengView.setOnClickListener(null);
    llUserJinengView = null;
    llUserQianmingView.setOnClickListener(null);
    llUserQianmingView = null;
    llYuyinLayoutView.setOnClickListener(null);
    llYuyinLayoutView = null;
    llUserVoiceView.setOnClickListener(null);
    llUserVoiceView = null;
    llCardImgLayoutView.setOnClickListener(null);
    llCardImgLayoutView = null;
    // Last pair. After it, every field of this binding is null, so the instance holds no reference
    // to the activity or to any of its views.
    clLabelView.setOnClickListener(null);
    clLabelView = null;
  }
}
