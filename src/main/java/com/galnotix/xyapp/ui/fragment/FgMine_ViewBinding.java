/*
 * Finds each view the FgMine screen uses in its inflated layout, stores it on the fragment, and
 * attaches click forwarding to the interactive ones. The constructor does every lookup and
 * listener hookup in one pass. unbind later nulls the fragment's view fields and removes each
 * listener, using the View references this object keeps in its own fields. Every listener calls
 * the same target.onViewClicked with the clicked view, so the fragment has to tell the sources
 * apart itself. unbind can run only once: the first call clears target, and any later call throws
 * IllegalStateException.
 */
package com.galnotix.xyapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.galnotix.xyapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.GlideImageView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class FgMine_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. The constructor sets it, and unbind clears it before anything
     * else; the null check at the top of unbind relies on this to reject a second call.
     */
    public FgMine target;
    /**
     * This field and the View fields after it hold every view that got a click listener, so unbind
     * can detach those listeners after the fragment's own fields are nulled.
     */
    public View topRightView;
    public View mineVipView;
    public View mineRenzhengView;
    public View mineCardView;
    public View mineMoneyView;
    public View picTagView;
    public View vidoTagView;
    public View dynamicListView;
    public View activityListView;
    public View giftListView;
    public View groupListView;
    public View userInfoView;
    public View myContactView;
    public View mineVipBannerView;
    /**
     * xiangceView and shipingView have no matching fragment field, so these two fields are the
     * only references this class keeps for removing their listeners.
     */
    public View xiangceView;
    public View shipingView;

    /**
     * source must be the inflated root that holds every id used below, because all lookups run
     * here in the constructor. Each description string names the fragment field and/or method that
     * a lookup serves.
     */
    public FgMine_ViewBinding(FgMine target, View source) {
        this.target = target;
        // Shared temporary for clickable views. Each one is found once, cast for the fragment
        // field, saved in a listener field, and then given its listener, so all three steps act on
        // the same instance.
        View view;
        // Display-only views use findRequiredViewAsType, which looks up and types the view in one
        // call. No listener is attached, so unbind only has to null their fields.
        target.ivTopBack = ViewFinder.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // Views that also need a listener use two steps instead: findRequiredView returns the raw
        // View, and castView then types it for the fragment field.
        view = ViewFinder.findRequiredView(source, R.id.iv_top_right, "field 'ivTopRight' and method 'onViewClicked'");
        target.ivTopRight = ViewFinder.castView(view, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
        topRightView = view;
        // The anonymous listener captures target, so while it stays attached the view keeps the
        // fragment reachable; unbind removes it for that reason.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through, so onViewClicked can branch on its id; the
                // same forwarding repeats for each clickable view below.
                target.onViewClicked(v);
            }
        });
        // Header block: avatar, tag row, nickname and user id are bound without listeners; clicks
        // on the user area go through v_user_info further down.
        target.givUserHeader = ViewFinder.findRequiredViewAsType(source, R.id.giv_user_header, "field 'givUserHeader'", GlideImageView.class);
        target.rllHeaderTag = ViewFinder.findRequiredViewAsType(source, R.id.rll_header_tag, "field 'rllHeaderTag'", RoundLinearLayout.class);
        target.tvNick = ViewFinder.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tvUserId = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
        // The VIP, certification, card and money rows follow the same four steps: find, cast to
        // LinearLayout, save for unbind, forward clicks.
        view = ViewFinder.findRequiredView(source, R.id.ll_mine_vip, "field 'llMineVip' and method 'onViewClicked'");
        target.llMineVip = ViewFinder.castView(view, R.id.ll_mine_vip, "field 'llMineVip'", LinearLayout.class);
        mineVipView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.ll_mine_renzheng, "field 'llMineRenzheng' and method 'onViewClicked'");
        target.llMineRenzheng = ViewFinder.castView(view, R.id.ll_mine_renzheng, "field 'llMineRenzheng'", LinearLayout.class);
        mineRenzhengView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.ll_mine_card, "field 'llMineCard' and method 'onViewClicked'");
        target.llMineCard = ViewFinder.castView(view, R.id.ll_mine_card, "field 'llMineCard'", LinearLayout.class);
        mineCardView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.ll_mine_money, "field 'llMineMoney' and method 'onViewClicked'");
        target.llMineMoney = ViewFinder.castView(view, R.id.ll_mine_money, "field 'llMineMoney'", LinearLayout.class);
        mineMoneyView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvPicMore is bound for display only; the click for this section is taken by the
        // rl_pic_tag container found next.
        target.tvPicMore = ViewFinder.findRequiredViewAsType(source, R.id.tv_pic_more, "field 'tvPicMore'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.rl_pic_tag, "field 'rlPicTag' and method 'onViewClicked'");
        target.rlPicTag = ViewFinder.castView(view, R.id.rl_pic_tag, "field 'rlPicTag'", RoundRelativeLayout.class);
        picTagView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The video section mirrors the picture section: a text view without a listener, then the
        // clickable rl_vido_tag container.
        target.tvVoideMore = ViewFinder.findRequiredViewAsType(source, R.id.tv_voide_more, "field 'tvVoideMore'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.rl_vido_tag, "field 'rlVidoTag' and method 'onViewClicked'");
        target.rlVidoTag = ViewFinder.castView(view, R.id.rl_vido_tag, "field 'rlVidoTag'", RoundRelativeLayout.class);
        vidoTagView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each count text view is bound before its clickable ConstraintLayout row, and only the
        // row gets a listener.
        target.tvMydynameicCunt = ViewFinder.findRequiredViewAsType(source, R.id.tv_mydynameic_cunt, "field 'tvMydynameicCunt'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.cl_dynamic_list, "field 'clDynamicList' and method 'onViewClicked'");
        target.clDynamicList = ViewFinder.castView(view, R.id.cl_dynamic_list, "field 'clDynamicList'", ConstraintLayout.class);
        dynamicListView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMyactivityCount = ViewFinder.findRequiredViewAsType(source, R.id.tv_myactivity_count, "field 'tvMyactivityCount'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.cl_activity_list, "field 'clActivityList' and method 'onViewClicked'");
        target.clActivityList = ViewFinder.castView(view, R.id.cl_activity_list, "field 'clActivityList'", ConstraintLayout.class);
        activityListView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvDiamandNum is shown inside the gift row, but clicks go to cl_gift_list.
        target.tvDiamandNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_diamand_num, "field 'tvDiamandNum'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.cl_gift_list, "field 'clGiftList' and method 'onViewClicked'");
        target.clGiftList = ViewFinder.castView(view, R.id.cl_gift_list, "field 'clGiftList'", ConstraintLayout.class);
        giftListView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The group row has a listener but no counter text view bound in this class.
        view = ViewFinder.findRequiredView(source, R.id.cl_group_list, "field 'clGroupList' and method 'onViewClicked'");
        target.clGroupList = ViewFinder.castView(view, R.id.cl_group_list, "field 'clGroupList'", ConstraintLayout.class);
        groupListView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // vUserInfo is stored as the raw View with no castView step, so the fragment field takes
        // the plain View type.
        view = ViewFinder.findRequiredView(source, R.id.v_user_info, "field 'vUserInfo' and method 'onViewClicked'");
        target.vUserInfo = view;
        userInfoView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views for two picture slots and three video slots (icon, tag, layout,
        // status texts and the header background). None of them is clickable, so unbind only nulls
        // them.
        target.ivPicIcon1 = ViewFinder.findRequiredViewAsType(source, R.id.iv_pic_icon1, "field 'ivPicIcon1'", GlideImageView.class);
        target.tvPic1Tag = ViewFinder.findRequiredViewAsType(source, R.id.tv_pic1_tag, "field 'tvPic1Tag'", RoundTextView.class);
        target.rrlPic1Layout = ViewFinder.findRequiredViewAsType(source, R.id.rrl_pic1_layout, "field 'rrlPic1Layout'", RoundRelativeLayout.class);
        target.ivPicIcon2 = ViewFinder.findRequiredViewAsType(source, R.id.iv_pic_icon2, "field 'ivPicIcon2'", GlideImageView.class);
        target.tvPic2Tag = ViewFinder.findRequiredViewAsType(source, R.id.tv_pic2_tag, "field 'tvPic2Tag'", RoundTextView.class);
        target.rrlPic2Layout = ViewFinder.findRequiredViewAsType(source, R.id.rrl_pic2_layout, "field 'rrlPic2Layout'", RoundRelativeLayout.class);
        target.ivVideoIcon1 = ViewFinder.findRequiredViewAsType(source, R.id.iv_video_icon1, "field 'ivVideoIcon1'", GlideImageView.class);
        target.ivHeaderBgs = ViewFinder.findRequiredViewAsType(source, R.id.iv_header_bgs, "field 'ivHeaderBgs'", GlideImageView.class);
        target.tvVideo1Tag = ViewFinder.findRequiredViewAsType(source, R.id.tv_video1_tag, "field 'tvVideo1Tag'", RoundTextView.class);
        target.rrlVideoLayout1 = ViewFinder.findRequiredViewAsType(source, R.id.rrl_video_layout1, "field 'rrlVideoLayout1'", RoundRelativeLayout.class);
        target.ivVideoIcon2 = ViewFinder.findRequiredViewAsType(source, R.id.iv_video_icon2, "field 'ivVideoIcon2'", GlideImageView.class);
        target.tvVideo2Tag = ViewFinder.findRequiredViewAsType(source, R.id.tv_video2_tag, "field 'tvVideo2Tag'", RoundTextView.class);
        target.rrlVideoLayout2 = ViewFinder.findRequiredViewAsType(source, R.id.rrl_video_layout2, "field 'rrlVideoLayout2'", RoundRelativeLayout.class);
        target.tvPic1Stata = ViewFinder.findRequiredViewAsType(source, R.id.tv_pic1_stata, "field 'tvPic1Stata'", RoundTextView.class);
        target.tvPic2Stata = ViewFinder.findRequiredViewAsType(source, R.id.tv_pic2_stata, "field 'tvPic2Stata'", RoundTextView.class);
        target.tvPiclayoutTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_piclayout_title, "field 'tvPiclayoutTitle'", TextView.class);
        target.cvPic1Tag = ViewFinder.findRequiredViewAsType(source, R.id.cv_pic1_tag, "field 'cvPic1Tag'", CardView.class);
        target.cdPicLayout2 = ViewFinder.findRequiredViewAsType(source, R.id.cd_pic_layout2, "field 'cdPicLayout2'", CardView.class);
        target.tvVideoTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
        target.tvVipStata = ViewFinder.findRequiredViewAsType(source, R.id.tv_vip_stata, "field 'tvVipStata'", TextView.class);
        target.ivVideoIcon3 = ViewFinder.findRequiredViewAsType(source, R.id.iv_video_icon3, "field 'ivVideoIcon3'", GlideImageView.class);
        target.tvVideo3Tag = ViewFinder.findRequiredViewAsType(source, R.id.tv_video3_tag, "field 'tvVideo3Tag'", RoundTextView.class);
        target.rrlVideoLayout3 = ViewFinder.findRequiredViewAsType(source, R.id.rrl_video_layout3, "field 'rrlVideoLayout3'", RoundRelativeLayout.class);
        target.clVideoLayout = ViewFinder.findRequiredViewAsType(source, R.id.cl_video_layout, "field 'clVideoLayout'", ConstraintLayout.class);
        target.ivPlayIconVideo = ViewFinder.findRequiredViewAsType(source, R.id.iv_play_icon_video, "field 'ivPlayIconVideo'", ImageView.class);
        // Contact row and VIP banner are the last views that are both stored on the fragment and
        // clickable.
        view = ViewFinder.findRequiredView(source, R.id.cl_my_contact, "field 'clMyContact' and method 'onViewClicked'");
        target.clMyContact = ViewFinder.castView(view, R.id.cl_my_contact, "field 'clMyContact'", ConstraintLayout.class);
        myContactView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.giv_mine_vip_banner, "field 'givMineVipBanner' and method 'onViewClicked'");
        target.givMineVipBanner = ViewFinder.castView(view, R.id.giv_mine_vip_banner, "field 'givMineVipBanner'", GlideImageView.class);
        mineVipBannerView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The refresh layout is bound but not wired here; its listeners are the fragment's job.
        target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // cl_xiangce and cl_shiping get click forwarding but are never stored on the fragment; the
        // description names only the method.
        view = ViewFinder.findRequiredView(source, R.id.cl_xiangce, "method 'onViewClicked'");
        xiangceView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like cl_xiangce, cl_shiping exists only in a field of this class, which is why
        // shipingView is kept.
        view = ViewFinder.findRequiredView(source, R.id.cl_shiping, "method 'onViewClicked'");
        shipingView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Throws IllegalStateException when called again, since target is already null by then.
     */
    @Override
    public void unbind() {
        FgMine target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field loop so that any second call fails at the check above instead
        // of touching the fragment again.
        this.target = null;

        // Nulls every fragment field that the constructor set, which drops the fragment's
        // references to the views of this layout.
        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.ivTopRight = null;
        target.givUserHeader = null;
        target.rllHeaderTag = null;
        target.tvNick = null;
        target.tvUserId = null;
        target.llMineVip = null;
        target.llMineRenzheng = null;
        target.llMineCard = null;
        target.llMineMoney = null;
        target.tvPicMore = null;
        target.rlPicTag = null;
        target.tvVoideMore = null;
        target.rlVidoTag = null;
        target.tvMydynameicCunt = null;
        target.clDynamicList = null;
        target.tvMyactivityCount = null;
        target.clActivityList = null;
        target.tvDiamandNum = null;
        target.clGiftList = null;
        target.clGroupList = null;
        target.vUserInfo = null;
        target.ivPicIcon1 = null;
        target.tvPic1Tag = null;
        target.rrlPic1Layout = null;
        target.ivPicIcon2 = null;
        target.tvPic2Tag = null;
        target.rrlPic2Layout = null;
        target.ivVideoIcon1 = null;
        target.ivHeaderBgs = null;
        target.tvVideo1Tag = null;
        target.rrlVideoLayout1 = null;
        target.ivVideoIcon2 = null;
        target.tvVideo2Tag = null;
        target.rrlVideoLayout2 = null;
        target.tvPic1Stata = null;
        target.tvPic2Stata = null;
        target.tvPiclayoutTitle = null;
        target.cvPic1Tag = null;
        target.cdPicLayout2 = null;
        target.tvVideoTitle = null;
        target.tvVipStata = null;
        target.ivVideoIcon3 = null;
        target.tvVideo3Tag = null;
        target.rrlVideoLayout3 = null;
        target.clVideoLayout = null;
        target.ivPlayIconVideo = null;
        target.clMyContact = null;
        target.givMineVipBanner = null;
        target.refreshLayout = null;

        // Detaches each listener and drops the saved view. The views are read from this object's
        // own fields because the fragment's copies were nulled just above.
        topRightView.setOnClickListener(null);
        topRightView = null;
        mineVipView.setOnClickListener(null);
        mineVipView = null;
        mineRenzhengView.setOnClickListener(null);
        mineRenzhengView = null;
        mineCardView.setOnClickListener(null);
        mineCardView = null;
        mineMoneyView.setOnClickListener(null);
        mineMoneyView = null;
        picTagView.setOnClickListener(null);
        picTagView = null;
        vidoTagView.setOnClickListener(null);
        vidoTagView = null;
        dynamicListView.setOnClickListener(null);
        dynamicListView = null;
        activityListView.setOnClickListener(null);
        activityListView = null;
        giftListView.setOnClickListener(null);
        giftListView = null;
        groupListView.setOnClickListener(null);
        groupListView = null;
        userInfoView.setOnClickListener(null);
        userInfoView = null;
        myContactView.setOnClickListener(null);
        myContactView = null;
        mineVipBannerView.setOnClickListener(null);
        mineVipBannerView = null;
        // The only place the cl_xiangce and cl_shiping listeners are removed, since the fragment
        // never held these views.
        xiangceView.setOnClickListener(null);
        xiangceView = null;
        shipingView.setOnClickListener(null);
        shipingView = null;
    }
}
