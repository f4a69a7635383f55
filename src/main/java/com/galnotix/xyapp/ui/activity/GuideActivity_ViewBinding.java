/*
 * Binds GuideActivity's button, pager and dot container from source by id. Only the button gets a
 * click listener, which calls onClick with no view because GuideActivity handles just that one id.
 * unbind nulls the three fields, detaches the listener and throws if it is called a second time.
 */
package com.galnotix.xyapp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class GuideActivity_ViewBinding implements Unbinder {
    public GuideActivity target;

    public View btnGuideView;

    public GuideActivity_ViewBinding(final GuideActivity target, View source) {
        this.target = target;

        View view;
        view = ViewFinder.findRequiredView(source, R.id.btn_guide, "field 'btnGuide' and method 'onClick'");
        target.btnGuide = ViewFinder.castView(view, R.id.btn_guide, "field 'btnGuide'", Button.class);
        // Kept only so unbind can remove the listener from the button.
        btnGuideView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is dropped because onClick takes no arguments.
                target.onClick();
            }
        });
        target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.viewGroup = ViewFinder.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        // target is set to null just below, so a repeated unbind fails here instead of clearing
        // twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnGuide = null;
        target.viewPager = null;
        target.viewGroup = null;

        btnGuideView.setOnClickListener(null);
        btnGuideView = null;
    }
}
