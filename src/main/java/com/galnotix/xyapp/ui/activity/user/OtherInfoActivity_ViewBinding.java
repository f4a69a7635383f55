/*
 * Binds the views of a user profile screen to fields on an OtherInfoActivity and routes taps on
 * fifteen of them to the activity's onViewClicked(View) handler. The constructor looks up each
 * view by id in the source view and casts it to the type the activity's field expects. For each
 * clickable view it also keeps the uncast view in a field here and attaches a listener. unbind
 * clears the activity's fields in the order they were bound, then detaches each listener and drops
 * the stored view. It succeeds once; a second call throws.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.view.NoScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.GlideImageView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class OtherInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind nulls it, and a null value is what makes a second
   * unbind throw.
   */
  public OtherInfoActivity target;

  /**
   * Each viewX field below is the same object the activity receives for one clickable element,
   * stored as a plain View. unbind detaches the listener from these references, which stay
   * reachable after the activity's typed fields are nulled.
   */
  public View viewGivHeaderBg;

  public View viewLlOtherUserinfo;

  public View viewGivCardIcon;

  public View viewLlYuyinLayouts;

  public View viewClDynamicLayout;

  public View viewIvFollow;

  public View viewLlSayHello;

  public View viewLlCheckWx;

  public View viewLlCheckChart;

  public View viewLlUserPicLayout;

  public View viewClVideoLayout;

  public View viewIvBack;

  public View viewClMingpian;

  public View viewIvUserHeader;

  public View viewTvOtherBaomingBtn;

  /**
   * target is final so the anonymous listeners can capture it. They hold that reference while
   * attached, regardless of what unbind later does to this.target.
   */
  public OtherInfoActivity_ViewBinding(final OtherInfoActivity target, View source) {
    this.target = target;

    // view is reused for every clickable element. findRequiredView returns it uncast, castView
    // gives the activity its typed field, and the uncast reference is saved in the matching viewX
    // field for later listener removal.
    View view;
    view = ViewFinder.findRequiredView(source, R.id.giv_header_bg, "field 'givHeaderBg' and method 'onViewClicked'");
    target.givHeaderBg = ViewFinder.castView(view, R.id.giv_header_bg, "field 'givHeaderBg'", GlideImageView.class);
    viewGivHeaderBg = view;
    // Every listener in this constructor calls the same onViewClicked(View) with the tapped view.
    // The activity can only tell the fifteen elements apart from that argument, so a new clickable
    // element needs its own listener block here and handling in that method.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only display data are bound directly as their final type; no uncast copy is kept
    // and no listener is set, so unbind only has to null them.
    target.tvPiclayoutTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_piclayout_title, "field 'tvPiclayoutTitle'", TextView.class);
    target.tvPicMore = ViewFinder.findRequiredViewAsType(source, R.id.tv_pic_more, "field 'tvPicMore'", TextView.class);
    // Picture slots 1 and 2 each bind an image, a tag text, a state text and a round container.
    // The rlPicTag container follows them.
    target.ivPicIcon1 = ViewFinder.findRequiredViewAsType(source, R.id.iv_pic_icon1, "field 'ivPicIcon1'", GlideImageView.class);
    target.tvPic1Tag = ViewFinder.findRequiredViewAsType(source, R.id.tv_pic1_tag, "field 'tvPic1Tag'", RoundTextView.class);
    target.tvPic1Stata = ViewFinder.findRequiredViewAsType(source, R.id.tv_pic1_stata, "field 'tvPic1Stata'", RoundTextView.class);
    target.rrlPic1Layout = ViewFinder.findRequiredViewAsType(source, R.id.rrl_pic1_layout, "field 'rrlPic1Layout'", RoundRelativeLayout.class);
    target.ivPicIcon2 = ViewFinder.findRequiredViewAsType(source, R.id.iv_pic_icon2, "field 'ivPicIcon2'", GlideImageView.class);
    target.tvPic2Tag = ViewFinder.findRequiredViewAsType(source, R.id.tv_pic2_tag, "field 'tvPic2Tag'", RoundTextView.class);
    target.tvPic2Stata = ViewFinder.findRequiredViewAsType(source, R.id.tv_pic2_stata, "field 'tvPic2Stata'", RoundTextView.class);
    target.rrlPic2Layout = ViewFinder.findRequiredViewAsType(source, R.id.rrl_pic2_layout, "field 'rrlPic2Layout'", RoundRelativeLayout.class);
    target.rlPicTag = ViewFinder.findRequiredViewAsType(source, R.id.rl_pic_tag, "field 'rlPicTag'", RoundRelativeLayout.class);
    target.tvName = ViewFinder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSexOtherinfo = ViewFinder.findRequiredViewAsType(source, R.id.iv_sex_otherinfo, "field 'ivSexOtherinfo'", ImageView.class);
    target.tvVipNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_vip_num, "field 'tvVipNum'", TextView.class);
    target.tvAgeOther = ViewFinder.findRequiredViewAsType(source, R.id.tv_age_other, "field 'tvAgeOther'", TextView.class);
    target.tvHightOther = ViewFinder.findRequiredViewAsType(source, R.id.tv_hight_other, "field 'tvHightOther'", TextView.class);
    target.tvWeightOther = ViewFinder.findRequiredViewAsType(source, R.id.tv_weight_other, "field 'tvWeightOther'", TextView.class);
    target.tvAddressOther = ViewFinder.findRequiredViewAsType(source, R.id.tv_address_other, "field 'tvAddressOther'", TextView.class);
    target.tvVioceRenzheng = ViewFinder.findRequiredViewAsType(source, R.id.tv_vioce_renzheng, "field 'tvVioceRenzheng'", TextView.class);
    target.tvUserTagOther = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_tag_other, "field 'tvUserTagOther'", TextView.class);
    target.tvJieshaoOhter = ViewFinder.findRequiredViewAsType(source, R.id.tv_jieshao_ohter, "field 'tvJieshaoOhter'", TextView.class);
    // The user info row is clickable as a whole, so a tap anywhere inside it reaches the shared
    // handler with this LinearLayout as the argument.
    view = ViewFinder.findRequiredView(source, R.id.ll_other_userinfo, "field 'llOtherUserinfo' and method 'onViewClicked'");
    target.llOtherUserinfo = ViewFinder.castView(view, R.id.ll_other_userinfo, "field 'llOtherUserinfo'", LinearLayout.class);
    viewLlOtherUserinfo = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The card icon and the voice row further down are both clickable. The card's type, like,
    // skill, address and voice-time texts between them are display only.
    view = ViewFinder.findRequiredView(source, R.id.giv_card_icon, "field 'givCardIcon' and method 'onViewClicked'");
    target.givCardIcon = ViewFinder.castView(view, R.id.giv_card_icon, "field 'givCardIcon'", GlideImageView.class);
    viewGivCardIcon = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rtvMeType = ViewFinder.findRequiredViewAsType(source, R.id.rtv_me_type, "field 'rtvMeType'", RoundTextView.class);
    target.rtvLikeType = ViewFinder.findRequiredViewAsType(source, R.id.rtv_like_type, "field 'rtvLikeType'", RoundTextView.class);
    target.rtvJineng = ViewFinder.findRequiredViewAsType(source, R.id.rtv_jineng, "field 'rtvJineng'", RoundTextView.class);
    target.rtvAdress = ViewFinder.findRequiredViewAsType(source, R.id.rtv_adress, "field 'rtvAdress'", RoundTextView.class);
    target.tvCardVoiceTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_card_voice_time, "field 'tvCardVoiceTime'", TextView.class);
    target.llCardLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_card_layout, "field 'llCardLayout'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_yuyin_layouts, "field 'llYuyinLayouts' and method 'onViewClicked'");
    target.llYuyinLayouts = ViewFinder.castView(view, R.id.ll_yuyin_layouts, "field 'llYuyinLayouts'", LinearLayout.class);
    viewLlYuyinLayouts = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound with findRequiredView and no cast, so the matching activity fields can only be typed
    // View or a supertype of it.
    target.vLineVideo = ViewFinder.findRequiredView(source, R.id.v_line_video, "field 'vLineVideo'");
    target.vOtherTag = ViewFinder.findRequiredView(source, R.id.v_other_tag, "field 'vOtherTag'");
    target.tvVoideMore = ViewFinder.findRequiredViewAsType(source, R.id.tv_voide_more, "field 'tvVoideMore'", TextView.class);
    // Video slots 1 and 2 bind an image, a tag text and a round container each. Slot 3 is bound
    // further down, after the back arrow, with an extra rtvTimeCard text.
    target.ivVideoIcon1 = ViewFinder.findRequiredViewAsType(source, R.id.iv_video_icon1, "field 'ivVideoIcon1'", GlideImageView.class);
    target.tvVideo1Tag = ViewFinder.findRequiredViewAsType(source, R.id.tv_video1_tag, "field 'tvVideo1Tag'", RoundTextView.class);
    target.rrlVideoLayout1 = ViewFinder.findRequiredViewAsType(source, R.id.rrl_video_layout1, "field 'rrlVideoLayout1'", RoundRelativeLayout.class);
    target.ivVideoIcon2 = ViewFinder.findRequiredViewAsType(source, R.id.iv_video_icon2, "field 'ivVideoIcon2'", GlideImageView.class);
    target.tvVideo2Tag = ViewFinder.findRequiredViewAsType(source, R.id.tv_video2_tag, "field 'tvVideo2Tag'", RoundTextView.class);
    target.rrlVideoLayout2 = ViewFinder.findRequiredViewAsType(source, R.id.rrl_video_layout2, "field 'rrlVideoLayout2'", RoundRelativeLayout.class);
    target.rlVidoTag = ViewFinder.findRequiredViewAsType(source, R.id.rl_vido_tag, "field 'rlVidoTag'", RoundRelativeLayout.class);
    target.tvActivityNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_activity_num, "field 'tvActivityNum'", TextView.class);
    // cvDatelist is cast to LinearLayout whatever its prefix suggests. The class passed here, not
    // the name, decides what the layout element and the activity field must be.
    target.cvDatelist = ViewFinder.findRequiredViewAsType(source, R.id.cv_datelist, "field 'cvDatelist'", LinearLayout.class);
    target.tvDongtaiNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_dongtai_num, "field 'tvDongtaiNum'", TextView.class);
    target.ivDynamic1 = ViewFinder.findRequiredViewAsType(source, R.id.iv_dynamic1, "field 'ivDynamic1'", GlideImageView.class);
    target.ivDynamic2 = ViewFinder.findRequiredViewAsType(source, R.id.iv_dynamic2, "field 'ivDynamic2'", GlideImageView.class);
    target.ivDynamic3 = ViewFinder.findRequiredViewAsType(source, R.id.iv_dynamic3, "field 'ivDynamic3'", GlideImageView.class);
    // clDynamicLayout is also bound as a LinearLayout, while clVideoLayout and clMingpian below
    // use ConstraintLayout. Changing the element type in the layout means changing the class
    // passed on these lines and in the activity.
    view = ViewFinder.findRequiredView(source, R.id.cl_dynamic_layout, "field 'clDynamicLayout' and method 'onViewClicked'");
    target.clDynamicLayout = ViewFinder.castView(view, R.id.cl_dynamic_layout, "field 'clDynamicLayout'", LinearLayout.class);
    viewClDynamicLayout = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // NoScrollView is a view class of this app, so the element with id scrollView must be of that
    // type for the cast to succeed.
    target.scrollView = ViewFinder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NoScrollView.class);
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvOtherinfoTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_otherinfo_title, "field 'tvOtherinfoTitle'", TextView.class);
    target.tvVideoTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    // The follow icon gets a listener, but btnFollow, bound further down, is a field only.
    view = ViewFinder.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onViewClicked'");
    target.ivFollow = ViewFinder.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    viewIvFollow = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clTitleLayout = ViewFinder.findRequiredViewAsType(source, R.id.cl_title_layout, "field 'clTitleLayout'", ConstraintLayout.class);
    // btnLookGroup, and likewise btnLookWx and btnFollow below, get no listener from this binding.
    // Their taps do not reach onViewClicked through this class.
    target.btnLookGroup = ViewFinder.findRequiredViewAsType(source, R.id.btn_look_group, "field 'btnLookGroup'", Button.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_say_hello, "field 'llSayHello' and method 'onViewClicked'");
    target.llSayHello = ViewFinder.castView(view, R.id.ll_say_hello, "field 'llSayHello'", LinearLayout.class);
    viewLlSayHello = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Another plain View bound without a cast, like vLineVideo and vOtherTag above.
    target.vJiange = ViewFinder.findRequiredView(source, R.id.v_jiange, "field 'vJiange'");
    target.btnLookWx = ViewFinder.findRequiredViewAsType(source, R.id.btn_look_wx, "field 'btnLookWx'", Button.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_check_wx, "field 'llCheckWx' and method 'onViewClicked'");
    target.llCheckWx = ViewFinder.castView(view, R.id.ll_check_wx, "field 'llCheckWx'", LinearLayout.class);
    viewLlCheckWx = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAddFriendIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_add_friend_icon, "field 'ivAddFriendIcon'", ImageView.class);
    target.ivCardPlayIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_card_play_icon, "field 'ivCardPlayIcon'", ImageView.class);
    target.btnFollow = ViewFinder.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", Button.class);
    // The chat row follows the same pattern as the greeting and WeChat rows before it: a
    // LinearLayout that is clickable as a whole.
    view = ViewFinder.findRequiredView(source, R.id.ll_check_chart, "field 'llCheckChart' and method 'onViewClicked'");
    target.llCheckChart = ViewFinder.castView(view, R.id.ll_check_chart, "field 'llCheckChart'", LinearLayout.class);
    viewLlCheckChart = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOtherTag = ViewFinder.findRequiredViewAsType(source, R.id.ll_other_tag, "field 'llOtherTag'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_user_pic_layout, "field 'llUserPicLayout' and method 'onViewClicked'");
    target.llUserPicLayout = ViewFinder.castView(view, R.id.ll_user_pic_layout, "field 'llUserPicLayout'", LinearLayout.class);
    viewLlUserPicLayout = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.cl_video_layout, "field 'clVideoLayout' and method 'onViewClicked'");
    target.clVideoLayout = ViewFinder.castView(view, R.id.cl_video_layout, "field 'clVideoLayout'", ConstraintLayout.class);
    viewClVideoLayout = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back arrow goes through onViewClicked(View) like every other element here. The gift list
    // binding, by contrast, also calls a no-argument overload for its back arrow.
    view = ViewFinder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = ViewFinder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vTopTitleTag = ViewFinder.findRequiredView(source, R.id.v_top_title_tag, "field 'vTopTitleTag'");
    target.ivVideoIcon3 = ViewFinder.findRequiredViewAsType(source, R.id.iv_video_icon3, "field 'ivVideoIcon3'", GlideImageView.class);
    target.tvVideo3Tag = ViewFinder.findRequiredViewAsType(source, R.id.tv_video3_tag, "field 'tvVideo3Tag'", RoundTextView.class);
    target.rtvTimeCard = ViewFinder.findRequiredViewAsType(source, R.id.rtv_time_card, "field 'rtvTimeCard'", RoundTextView.class);
    target.rrlVideoLayout3 = ViewFinder.findRequiredViewAsType(source, R.id.rrl_video_layout3, "field 'rrlVideoLayout3'", RoundRelativeLayout.class);
    // cvPic1Tag and cdPicLayout2 are both bound as CardView despite their different prefixes.
    target.cvPic1Tag = ViewFinder.findRequiredViewAsType(source, R.id.cv_pic1_tag, "field 'cvPic1Tag'", CardView.class);
    target.cdPicLayout2 = ViewFinder.findRequiredViewAsType(source, R.id.cd_pic_layout2, "field 'cdPicLayout2'", CardView.class);
    target.ivPlayIconVideo = ViewFinder.findRequiredViewAsType(source, R.id.iv_play_icon_video, "field 'ivPlayIconVideo'", ImageView.class);
    target.vMingpianTag = ViewFinder.findRequiredView(source, R.id.v_mingpian_tag, "field 'vMingpianTag'");
    view = ViewFinder.findRequiredView(source, R.id.cl_mingpian, "field 'clMingpian' and method 'onViewClicked'");
    target.clMingpian = ViewFinder.castView(view, R.id.cl_mingpian, "field 'clMingpian'", ConstraintLayout.class);
    viewClMingpian = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The header image is a GlideImageView that is also clickable, so it is cast to that class and
    // its uncast view is kept for unbind.
    view = ViewFinder.findRequiredView(source, R.id.iv_user_header, "field 'ivUserHeader' and method 'onViewClicked'");
    target.ivUserHeader = ViewFinder.castView(view, R.id.iv_user_header, "field 'ivUserHeader'", GlideImageView.class);
    viewIvUserHeader = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOtherinfoDesc = ViewFinder.findRequiredViewAsType(source, R.id.ll_otherinfo_desc, "field 'llOtherinfoDesc'", LinearLayout.class);
    target.tvOtheBaomingNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_other_baoming_num, "field 'tvOtheBaomingNum'", TextView.class);
    // A TextView used as a tap target. castView receives TextView.class, and the view gets a
    // listener like the layouts above.
    view = ViewFinder.findRequiredView(source, R.id.tv_other_baoming_btn, "field 'tvOtherBaomingBtn' and method 'onViewClicked'");
    target.tvOtherBaomingBtn = ViewFinder.castView(view, R.id.tv_other_baoming_btn, "field 'tvOtherBaomingBtn'", TextView.class);
    viewTvOtherBaomingBtn = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCardStata = ViewFinder.findRequiredViewAsType(source, R.id.tv_card_stata, "field 'tvCardStata'", TextView.class);
    target.rlYanzhiLayout = ViewFinder.findRequiredViewAsType(source, R.id.rl_yanzhi_layout, "field 'rlYanzhiLayout'", RelativeLayout.class);
    // The field name tvYanzhi differs from its id tv_yanzhi_value. The description string uses the
    // field name, so renaming either side means updating this line and the matching line in
    // unbind.
    target.tvYanzhi = ViewFinder.findRequiredViewAsType(source, R.id.tv_yanzhi_value, "field 'tvYanzhi'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any clearing, so a second unbind fails at
    // the check with IllegalStateException.
    OtherInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order the constructor bound them, which makes it easy to check this
    // list against the constructor when a view is added or removed.
    target.givHeaderBg = null;
    target.tvPiclayoutTitle = null;
    target.tvPicMore = null;
    target.ivPicIcon1 = null;
    target.tvPic1Tag = null;
    target.tvPic1Stata = null;
    target.rrlPic1Layout = null;
    target.ivPicIcon2 = null;
    target.tvPic2Tag = null;
    target.tvPic2Stata = null;
    target.rrlPic2Layout = null;
    target.rlPicTag = null;
    target.tvName = null;
    target.ivSexOtherinfo = null;
    target.tvVipNum = null;
    target.tvAgeOther = null;
    target.tvHightOther = null;
    target.tvWeightOther = null;
    target.tvAddressOther = null;
    target.tvVioceRenzheng = null;
    target.tvUserTagOther = null;
    target.tvJieshaoOhter = null;
    target.llOtherUserinfo = null;
    target.givCardIcon = null;
    target.rtvMeType = null;
    target.rtvLikeType = null;
    target.rtvJineng = null;
    target.rtvAdress = null;
    target.tvCardVoiceTime = null;
    target.llCardLayout = null;
    target.llYuyinLayouts = null;
    target.vLineVideo = null;
    target.vOtherTag = null;
    target.tvVoideMore = null;
    target.ivVideoIcon1 = null;
    target.tvVideo1Tag = null;
    target.rrlVideoLayout1 = null;
    target.ivVideoIcon2 = null;
    target.tvVideo2Tag = null;
    target.rrlVideoLayout2 = null;
    target.rlVidoTag = null;
    target.tvActivityNum = null;
    target.cvDatelist = null;
    target.tvDongtaiNum = null;
    target.ivDynamic1 = null;
    target.ivDynamic2 = null;
    target.ivDynamic3 = null;
    target.clDynamicLayout = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.tvOtherinfoTitle = null;
    target.tvVideoTitle = null;
    target.ivFollow = null;
    target.clTitleLayout = null;
    target.btnLookGroup = null;
    target.llSayHello = null;
    target.vJiange = null;
    target.btnLookWx = null;
    target.llCheckWx = null;
    target.ivAddFriendIcon = null;
    target.ivCardPlayIcon = null;
    target.btnFollow = null;
    target.llCheckChart = null;
    target.llOtherTag = null;
    target.llUserPicLayout = null;
    target.clVideoLayout = null;
    target.ivBack = null;
    target.vTopTitleTag = null;
    target.ivVideoIcon3 = null;
    target.tvVideo3Tag = null;
    target.rtvTimeCard = null;
    target.rrlVideoLayout3 = null;
    target.cvPic1Tag = null;
    target.cdPicLayout2 = null;
    target.ivPlayIconVideo = null;
    target.vMingpianTag = null;
    target.clMingpian = null;
    target.ivUserHeader = null;
    target.llOtherinfoDesc = null;
    target.tvOtheBaomingNum = null;
    target.tvOtherBaomingBtn = null;
    target.tvCardStata = null;
    target.rlYanzhiLayout = null;
    target.tvYanzhi = null;

    // The listeners still hold the activity through the captured target. Removing them here ends
    // that reference; each stored view is then nulled as well.
    viewGivHeaderBg.setOnClickListener(null);
    viewGivHeaderBg = null;
    viewLlOtherUserinfo.setOnClickListener(null);
    viewLlOtherUserinfo = null;
    viewGivCardIcon.setOnClickListener(null);
    viewGivCardIcon = null;
    viewLlYuyinLayouts.setOnClickListener(null);
    viewLlYuyinLayouts = null;
    viewClDynamicLayout.setOnClickListener(null);
    viewClDynamicLayout = null;
    viewIvFollow.setOnClickListener(null);
    viewIvFollow = null;
    viewLlSayHello.setOnClickListener(null);
    viewLlSayHello = null;
    viewLlCheckWx.setOnClickListener(null);
    viewLlCheckWx = null;
    viewLlCheckChart.setOnClickListener(null);
    viewLlCheckChart = null;
    viewLlUserPicLayout.setOnClickListener(null);
    viewLlUserPicLayout = null;
    viewClVideoLayout.setOnClickListener(null);
    viewClVideoLayout = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewClMingpian.setOnClickListener(null);
    viewClMingpian = null;
    viewIvUserHeader.setOnClickListener(null);
    viewIvUserHeader = null;
    viewTvOtherBaomingBtn.setOnClickListener(null);
    viewTvOtherBaomingBtn = null;
  }
}
