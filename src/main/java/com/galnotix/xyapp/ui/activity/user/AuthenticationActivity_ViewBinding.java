/*
 * Injects the activity's views and click handling. The constructor looks up each view id in
 * source, stores the view in the matching public field of target, and gives five views a listener
 * that forwards to target.onViewClicked. cl_shiming gets only the listener. unbind reverses this:
 * it clears the fields and the listeners. It can run once, and afterwards the activity's null
 * checks on tvTopTitle, tvTopRight and tvGrilTag1 see the views as gone.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class AuthenticationActivity_ViewBinding implements Unbinder {
    /**
     * Clickable views are kept here so unbind can remove their listeners. The target fields alone
     * would not cover cl_shiming.
     */
    public View viewTopBack = null;
    public View viewZhenren = null;
    public View viewYuyin = null;
    public View viewShipin = null;
    public View viewShiming = null;
    /**
     * Non-null while bound. unbind uses it to detect a second call.
     */
    public AuthenticationActivity target =null;

    /**
     * ButterKnife.bind in the activity finds this class by its name and calls this constructor
     * with the activity and its root view.
     */
    public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
        this.target = target;
        // The description string names both the field and the method that need this view. A single
        // lookup serves the cast and the listener.
        View view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        viewTopBack = view;
        // Each listener captures target, so it keeps the activity reachable until unbind clears
        // it.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.cdHeaderTag = ViewFinder.findRequiredViewAsType(source, R.id.cd_header_tag, "field 'cdHeaderTag'", CardView.class);
        target.tvTag1 = ViewFinder.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
        target.tvRenzhengZhenren = ViewFinder.findRequiredViewAsType(source, R.id.tv_renzheng_zhenren, "field 'tvRenzhengZhenren'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.cl_zhenren, "field 'clZhenren' and method 'onViewClicked'");
        target.clZhenren = ViewFinder.castView(view, R.id.cl_zhenren, "field 'clZhenren'", ConstraintLayout.class);
        viewZhenren = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        target.cdHeaderTag1 = ViewFinder.findRequiredViewAsType(source, R.id.cd_header_tag1, "field 'cdHeaderTag1'", CardView.class);
        target.tvTag2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
        target.tvRenzhengYuyin = ViewFinder.findRequiredViewAsType(source, R.id.tv_renzheng_yuyin, "field 'tvRenzhengYuyin'", TextView.class);
        target.tvRenzhengShenfen = ViewFinder.findRequiredViewAsType(source, R.id.tv_renzheng_shenfen, "field 'tvRenzhengShenfen'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.cl_yuyin, "field 'clYuyin' and method 'onViewClicked'");
        target.clYuyin = ViewFinder.castView(view, R.id.cl_yuyin, "field 'clYuyin'", ConstraintLayout.class);
        viewYuyin = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        target.cdHeaderTag2 = ViewFinder.findRequiredViewAsType(source, R.id.cd_header_tag2, "field 'cdHeaderTag2'", CardView.class);
        target.tvTag3 = ViewFinder.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tvTag3'", TextView.class);
        target.tvRenzhengShipin = ViewFinder.findRequiredViewAsType(source, R.id.tv_renzheng_shipin, "field 'tvRenzhengShipin'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.cl_shipin, "field 'clShipin' and method 'onViewClicked'");
        target.clShipin = ViewFinder.castView(view, R.id.cl_shipin, "field 'clShipin'", ConstraintLayout.class);
        viewShipin = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        target.tvGrilTag1 = ViewFinder.findRequiredViewAsType(source, R.id.tv_gril_tag1, "field 'tvGrilTag1'", TextView.class);
        target.tvGrilTag2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_gril_tag2, "field 'tvGrilTag2'", TextView.class);
        // cl_shiming has no field on the activity, so only the clickable view is kept.
        view = ViewFinder.findRequiredView(source, R.id.cl_shiming, "method 'onViewClicked'");
        this.viewShiming = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
    }



    @Override
    public void unbind() {
        AuthenticationActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first so that any later call fails, even if one of the steps below
        // throws.
        this.target = null;
        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.cdHeaderTag = null;
        target.tvTag1 = null;
        target.tvRenzhengZhenren = null;
        target.clZhenren = null;
        target.cdHeaderTag1 = null;
        target.tvTag2 = null;
        target.tvRenzhengYuyin = null;
        target.tvRenzhengShenfen = null;
        target.clYuyin = null;
        target.cdHeaderTag2 = null;
        target.tvTag3 = null;
        target.tvRenzhengShipin = null;
        target.clShipin = null;
        target.tvGrilTag1 = null;
        target.tvGrilTag2 = null;
        this.viewTopBack.setOnClickListener(null);
        this.viewTopBack = null;
        this.viewZhenren.setOnClickListener(null);
        this.viewZhenren = null;
        this.viewYuyin.setOnClickListener(null);
        this.viewYuyin = null;
        this.viewShipin.setOnClickListener(null);
        this.viewShipin = null;
        this.viewShiming.setOnClickListener(null);
        this.viewShiming = null;
    }
}
