/*
 * Wires AssistantActivity to its layout: the constructor looks up each required view in source by
 * id and stores it in the matching field of the activity. It gives the back arrow and the refresh
 * button a ViewClickListener that forwards to onViewClicked. Those two views are also kept here so
 * unbind can remove their listeners later. unbind clears the activity's view fields and both
 * listeners, and it may run only once per binding.
 */
package com.galnotix.xyapp.ui.activity;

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

public class AssistantActivity_ViewBinding implements Unbinder {
    public AssistantActivity target;

    /**
     * Held only so unbind can detach the click listener from the back arrow; the refresh button is
     * kept the same way in btnRefreshView.
     */
    public View ivTopBackView;

    public View btnRefreshView;

    public AssistantActivity_ViewBinding(final AssistantActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView is used instead of the typed lookup because the raw view is needed both
        // for the cast into the field and for attaching the listener.
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        ivTopBackView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
        target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        target.btnRefresh = ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
        btnRefreshView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AssistantActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound
        // exactly once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.ivNodataIcon = null;
        // After this, AssistantActivity.onNext sees tvNodataTxt as null and stops forwarding
        // responses to its handler.
        target.tvNodataTxt = null;
        target.btnRefresh = null;
        target.llNodata = null;

        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;

        btnRefreshView.setOnClickListener(null);
        btnRefreshView = null;
    }
}
