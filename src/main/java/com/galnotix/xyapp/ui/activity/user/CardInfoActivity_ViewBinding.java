/*
 * Connects CardInfoActivity's view fields and click handling to the views under a source view, and
 * undoes that connection. The constructor looks up each view by id through ViewFinder, casting it
 * where a type is given, and stores it in the activity. For ten clickable ids it also keeps the
 * view in a field of its own and installs a ViewClickListener that forwards to
 * target.onViewClicked. unbind drops the target, nulls every view field on the activity and
 * removes those listeners. The activity's onLoginResult relies on that nulling by checking tvEdit
 * before using the views.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;
import com.sunfusheng.GlideImageView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class CardInfoActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound. It is set in the constructor and nulled by unbind, and a null
     * value marks the bindings as cleared.
     */
    public CardInfoActivity target;

    public CardInfoActivity_ViewBinding(final CardInfoActivity target, View source) {
        this.target = target;

        target.vLineTag = ViewFinder.findRequiredView(source, R.id.v_line_tag, "field 'vLineTag'");
        target.tvPinglunNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_pinglun_num, "field 'tvPinglunNum'", TextView.class);

        // Reused for each clickable view: found as a plain View, cast into the activity field,
        // then stored here in its own field so unbind can detach its listener.
        View view;
        view = ViewFinder.findRequiredView(source, R.id.iv_user_header, "field 'ivUserHeader' and method 'onViewClicked'");
        target.ivUserHeader = ViewFinder.castView(view, R.id.iv_user_header, "field 'ivUserHeader'", GlideImageView.class);
        userHeaderView = view;
        // Every listener forwards the clicked view to onViewClicked, which chooses the action from
        // the view's id.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the final target captured by the constructor, not this.target, so
                // nulling this.target in unbind does not change which activity receives the call.
                target.onViewClicked(v);
            }
        });
        target.cvHeader = ViewFinder.findRequiredViewAsType(source, R.id.cv_header, "field 'cvHeader'", CardView.class);
        target.tvUserName = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvAge = ViewFinder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvAgeBoy = ViewFinder.findRequiredViewAsType(source, R.id.tv_age_boy, "field 'tvAgeBoy'", TextView.class);
        target.tvUserTag = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_tag, "field 'tvUserTag'", TextView.class);

        view = ViewFinder.findRequiredView(source, R.id.iv_content_img, "field 'ivContentImg' and method 'onViewClicked'");
        target.ivContentImg = ViewFinder.castView(view, R.id.iv_content_img, "field 'ivContentImg'", GlideImageView.class);
        contentImgView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cvCardimgTag = ViewFinder.findRequiredViewAsType(source, R.id.cv_cardimg_tag, "field 'cvCardimgTag'", CardView.class);
        view = ViewFinder.findRequiredView(source, R.id.iv_user_card_pic, "field 'ivUserCardPic' and method 'onViewClicked'");
        target.ivUserCardPic = ViewFinder.castView(view, R.id.iv_user_card_pic, "field 'ivUserCardPic'", GlideImageView.class);
        userCardPicView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUserCardId = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_card_id, "field 'tvUserCardId'", TextView.class);
        target.tvUserDesc = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tvUserDesc'", TextView.class);
        target.ivYuyin1 = ViewFinder.findRequiredViewAsType(source, R.id.iv_yuyin_1, "field 'ivYuyin1'", ImageView.class);
        target.ivYuyin2 = ViewFinder.findRequiredViewAsType(source, R.id.iv_yuyin_2, "field 'ivYuyin2'", ImageView.class);
        target.tvActivityYuyin = ViewFinder.findRequiredViewAsType(source, R.id.tv_activity_yuyin, "field 'tvActivityYuyin'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_yuyin_layout, "field 'llYuyinLayout' and method 'onViewClicked'");
        target.llYuyinLayout = ViewFinder.castView(view, R.id.ll_yuyin_layout, "field 'llYuyinLayout'", LinearLayout.class);
        yuyinLayoutView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivIconS = ViewFinder.findRequiredViewAsType(source, R.id.iv_icon_s, "field 'ivIconS'", ImageView.class);
        target.tvTagLog = ViewFinder.findRequiredViewAsType(source, R.id.tv_tag_log, "field 'tvTagLog'", TextView.class);
        target.cvTag1 = ViewFinder.findRequiredViewAsType(source, R.id.cv_tag_1, "field 'cvTag1'", CardView.class);
        target.ivCardUserIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_card_user_icon, "field 'ivCardUserIcon'", GlideImageView.class);
        view = ViewFinder.findRequiredView(source, R.id.v_tag_c, "field 'vTagC' and method 'onViewClicked'");
        // vTagC is a plain View field, so it is assigned without a cast. Its clicks hide the share
        // panel.
        target.vTagC = view;
        tagCView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // vEditLine and vLineTagMy are found as plain Views and get no listener.
        target.vEditLine = ViewFinder.findRequiredView(source, R.id.v_edit_line, "field 'vEditLine'");
        view = ViewFinder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = ViewFinder.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        shareView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
        target.tvEdit = ViewFinder.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        editView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vLineTagMy = ViewFinder.findRequiredView(source, R.id.v_line_tag_my, "field 'vLineTagMy'");
        view = ViewFinder.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onViewClicked'");
        target.tvFabu = ViewFinder.castView(view, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
        publishView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llCardShare has no click listener of its own. The activity animates it away from the
        // share, edit and vTagC clicks.
        target.llCardShare = ViewFinder.findRequiredViewAsType(source, R.id.ll_card_share, "field 'llCardShare'", LinearLayout.class);

        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        topBackView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
        target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        topRightView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * These hold the clickable views separately from the activity's fields, so their listeners can
     * still be removed after unbind has nulled those fields.
     */
    public View userHeaderView;
    public View contentImgView;
    public View userCardPicView;
    public View yuyinLayoutView;
    public View tagCView;
    public View shareView;
    public View editView;
    public View publishView;
    public View topBackView;
    public View topRightView;

    @Override
    public void unbind() {
        // Reads the target into a local copy before the field is cleared, so the nulling below can
        // still reach the activity.
        CardInfoActivity target = this.target;
        // A second unbind finds target null and throws IllegalStateException, so each binding can
        // be cleared only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears the reference first, which makes any later unbind call fail at the check above.
        this.target = null;

        // Nulls every view field on the activity. onLoginResult's tvEdit check treats this as the
        // sign that the views are gone.
        target.vLineTag = null;
        target.tvPinglunNum = null;
        target.ivUserHeader = null;
        target.cvHeader = null;
        target.tvUserName = null;
        target.tvAge = null;
        target.tvAgeBoy = null;
        target.tvUserTag = null;
        target.ivContentImg = null;
        target.cvCardimgTag = null;
        target.ivUserCardPic = null;
        target.tvUserCardId = null;
        target.tvUserDesc = null;
        target.ivYuyin1 = null;
        target.ivYuyin2 = null;
        target.tvActivityYuyin = null;
        target.llYuyinLayout = null;
        target.ivIconS = null;
        target.tvTagLog = null;
        target.cvTag1 = null;
        target.ivCardUserIcon = null;
        target.vTagC = null;
        target.vEditLine = null;
        target.tvShare = null;
        target.tvEdit = null;
        target.vLineTagMy = null;
        target.tvFabu = null;
        target.llCardShare = null;

        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;

        // Removes each click listener through the saved view and then drops that view. The
        // activity's own fields are already null at this point, so they could not be used.
        userHeaderView.setOnClickListener(null);
        userHeaderView = null;
        contentImgView.setOnClickListener(null);
        contentImgView = null;
        userCardPicView.setOnClickListener(null);
        userCardPicView = null;
        yuyinLayoutView.setOnClickListener(null);
        yuyinLayoutView = null;
        tagCView.setOnClickListener(null);
        tagCView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        editView.setOnClickListener(null);
        editView = null;
        publishView.setOnClickListener(null);
        publishView = null;
        topBackView.setOnClickListener(null);
        topBackView = null;
        topRightView.setOnClickListener(null);
        topRightView = null;
    }

}
