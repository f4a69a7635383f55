/*
 * Binds BigImageActivity's three views from source by id and makes the image and tv_btn forward
 * clicks to onViewClicked, which closes the screen for either one. The two clickable views are
 * kept in fields so unbind can clear their listeners after nulling the activity's fields. unbind
 * throws if it is called again after the bindings were cleared.
 */
package com.galnotix.xyapp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;
import com.sunfusheng.GlideImageView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class BigImageActivity_ViewBinding implements Unbinder {
    public BigImageActivity target;

    public View ivImageView;

    public View tvBtnView;

    public BigImageActivity_ViewBinding(final BigImageActivity target, View source) {
        this.target = target;

        View view;
        view = ViewFinder.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
        target.ivImage = ViewFinder.castView(view, R.id.iv_image, "field 'ivImage'", GlideImageView.class);
        ivImageView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // tvTvdesc is only looked up and cast; it gets no listener, so taps on it do nothing here.
        target.tvTvdesc = ViewFinder.findRequiredViewAsType(source, R.id.tv_tvdesc, "field 'tvTvdesc'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
        target.tvBtn = ViewFinder.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
        tvBtnView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BigImageActivity target = this.target;
        // target is set to null just below, so this check makes a repeated unbind fail instead of
        // running the clearing twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvTvdesc = null;
        target.tvBtn = null;

        // Detaching the listeners drops the anonymous classes that capture target, so these views
        // stop holding a reference to the activity.
        ivImageView.setOnClickListener(null);
        ivImageView = null;

        tvBtnView.setOnClickListener(null);
        tvBtnView = null;
    }
}
