/*
 * Binds LookMeActivity's back arrow, tab layout, pager and count text, and routes back-arrow
 * clicks to the no-argument onViewClicked. The back view is kept so unbind can remove its
 * listener. unbind also nulls the four activity fields and throws if called a second time.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.galnotix.xyapp.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class LookMeActivity_ViewBinding implements Unbinder {
    public LookMeActivity target;
    public View backView;

    public LookMeActivity_ViewBinding(final LookMeActivity target, View source) {
        this.target = target;

        View view;
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the no-argument onViewClicked, because the activity's handler takes no
                // view.
                target.onViewClicked();
            }
        });
        // These three views have no click handler, so a typed lookup is all they need.
        target.tabLayout = ViewFinder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingScaleTabLayout.class);
        target.viewpager = ViewFinder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tvUserNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_num, "field 'tvUserNum'", TextView.class);

    }

    @Override
    public void unbind() {
        LookMeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopBack = null;
        target.tabLayout = null;
        target.viewpager = null;
        target.tvUserNum = null;

        // Once its listener is detached, a click on the back arrow no longer reaches the activity.
        backView.setOnClickListener(null);
        backView = null;

    }
}
