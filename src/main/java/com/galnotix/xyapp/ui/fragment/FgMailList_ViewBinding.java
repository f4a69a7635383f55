/*
 * Binds FgMailList's tab layout and view pager to their views by id on construction and nulls both
 * on unbind. With no click listeners, unbind only resets the fields, and a second call throws
 * IllegalStateException.
 */
package com.galnotix.xyapp.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.galnotix.xyapp.R;

import unnamed.ViewFinder;

public class FgMailList_ViewBinding implements Unbinder {
    public FgMailList_ViewBinding(final FgMailList target, View source) {
        this.target = target;

        target.tabLayout = ViewFinder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingScaleTabLayout.class);
        target.viewpager = ViewFinder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    public void unbind() {
        FgMailList target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so a repeated unbind is rejected.
        this.target = null;

        target.tabLayout = null;
        target.viewpager = null;
    }

    private FgMailList target;
}
