/*
 * Binds the view fields of PicListActivity to views found under a source view, and routes clicks
 * on the back and open buttons to onViewClicked. The constructor looks up each required view by id
 * and casts it to the field's type. unbind reverses this by setting every field to null and
 * removing both click listeners. unbind can only run once: it clears target and throws if called
 * again.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;
import com.galnotix.xyapp.view.NoScorollGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class PicListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind. A null target means the binding has already been released.
     */
    public PicListActivity target;

    /**
     * Both clickable views are kept so that unbind can remove their listeners after the activity's
     * fields are set to null.
     */
    public View topBackView;
    public View openButtonView;

    public PicListActivity_ViewBinding(PicListActivity target, View source) {
        this.target = target;

        // The back and open buttons are first looked up as plain views, so the same instance can
        // be cast and also given a listener. The other fields only use the typed lookup.
        View backView = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(backView, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        this.topBackView = backView;
        backView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                // Forwards to the same onViewClicked as the open button, which tells the two apart
                // by view id.
                target.onViewClicked(v);
            }
        });
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.gvImage = ViewFinder.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", NoScorollGridView.class);
        target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
        target.tvPicPrivteTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_pic_privte_title, "field 'tvPicPrivteTitle'", LinearLayout.class);
        target.gvImagePrivte = ViewFinder.findRequiredViewAsType(source, R.id.gv_image_privte, "field 'gvImagePrivte'", NoScorollGridView.class);
        target.ivPicIcon1 = ViewFinder.findRequiredViewAsType(source, R.id.iv_pic_icon1, "field 'ivPicIcon1'", ImageView.class);
        target.ivPicIcon2 = ViewFinder.findRequiredViewAsType(source, R.id.iv_pic_icon2, "field 'ivPicIcon2'", ImageView.class);
        target.ivPicIcon3 = ViewFinder.findRequiredViewAsType(source, R.id.iv_pic_icon3, "field 'ivPicIcon3'", ImageView.class);
        target.tvHaspic = ViewFinder.findRequiredViewAsType(source, R.id.tv_haspic, "field 'tvHaspic'", TextView.class);
        target.rlPrivtePic = ViewFinder.findRequiredViewAsType(source, R.id.rl_privte_pic, "field 'rlPrivtePic'", RelativeLayout.class);
        View openView = ViewFinder.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onViewClicked'");
        target.btnOpen = ViewFinder.castView(openView, R.id.btn_open, "field 'btnOpen'", Button.class);
        this.openButtonView = openView;
        openView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llIspayPicLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_ispay_pic_layout, "field 'llIspayPicLayout'", LinearLayout.class);
        target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PicListActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of clearing the fields twice.
        this.target = null;

        // Once these fields are null, the null checks in onLoginResult, hideLoading and the
        // MSG_INIT_PIC branch skip their view work.
        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.gvImage = null;
        target.tvNodataTxt = null;
        target.tvPicPrivteTitle = null;
        target.gvImagePrivte = null;
        target.ivPicIcon1 = null;
        target.ivPicIcon2 = null;
        target.ivPicIcon3 = null;
        target.tvHaspic = null;
        target.rlPrivtePic = null;
        target.btnOpen = null;
        target.llIspayPicLayout = null;
        target.refreshLayout = null;

        // Removing the listeners stops the released views from calling back into the activity.
        topBackView.setOnClickListener(null);
        topBackView = null;
        openButtonView.setOnClickListener(null);
        openButtonView = null;
    }
}
