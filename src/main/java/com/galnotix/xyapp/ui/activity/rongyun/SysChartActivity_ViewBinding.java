/*
 * Binds SysChartActivity's back icon, title and right text. The back icon's listener calls the
 * no-argument onViewClicked, so the handler never receives the view. unbind clears the three
 * fields, detaches the listener from the kept view, and throws if it is called twice.
 */
package com.galnotix.xyapp.ui.activity.rongyun;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;

import unnamed.ViewClickListener;

public class SysChartActivity_ViewBinding implements Unbinder {
    public SysChartActivity target;
    public View ivTopBackView;

    public SysChartActivity_ViewBinding(SysChartActivity target, View source) {
        this.target = target;

        View view;
        view = unnamed.ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = unnamed.ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        // Kept here so unbind can still remove the listener after the activity's field has been
        // set to null.
        ivTopBackView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTopTitle = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    }

    @Override
    public void unbind() {
        SysChartActivity target = this.target;
        // The cleared target marks the binding as released, which is why a second call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;

        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
    }
}
