/*
 * Connects DynamicListActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's fields, and routes clicks on the back arrow and the empty-state button to
 * onViewClicked. unbind undoes this by nulling those fields and removing both listeners. It may
 * run only once, because a second call finds target null and throws IllegalStateException.
 */
package com.galnotix.xyapp.ui.activity.dynamic;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class DynamicListActivity_ViewBinding implements Unbinder {
    public DynamicListActivity target;

    /**
     * These two views are kept so unbind can detach their click listeners.
     */
    public View topBackView;
    public View refreshButtonView;

    public DynamicListActivity_ViewBinding(DynamicListActivity target, View view) {
        this.target = target;

        // The back arrow is fetched as a plain View, cast for the field and kept for its listener,
        // so the field and the click handler share one view.
        View topBackView = ViewFinder.findRequiredView(view, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(topBackView, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        this.topBackView = topBackView;
        topBackView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(view, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = ViewFinder.findRequiredViewAsType(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.recyclerView = ViewFinder.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = ViewFinder.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivNodataIcon = ViewFinder.findRequiredViewAsType(view, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
        target.tvNodataTxt = ViewFinder.findRequiredViewAsType(view, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
        View refreshButtonView = ViewFinder.findRequiredView(view, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        target.btnRefresh = ViewFinder.castView(refreshButtonView, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
        this.refreshButtonView = refreshButtonView;
        refreshButtonView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llNodata = ViewFinder.findRequiredViewAsType(view, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // target is read and cleared first, so a repeated call throws instead of nulling the
        // fields twice.
        DynamicListActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.ivNodataIcon = null;
        target.tvNodataTxt = null;
        target.btnRefresh = null;
        target.llNodata = null;

        // Removing the listeners stops later clicks from reaching the activity after unbinding.
        topBackView.setOnClickListener(null);
        topBackView = null;
        refreshButtonView.setOnClickListener(null);
        refreshButtonView = null;
    }
}
