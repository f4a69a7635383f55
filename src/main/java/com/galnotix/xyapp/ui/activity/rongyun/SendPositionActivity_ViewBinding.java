/*
 * Binds SendPositionActivity's views. The back icon and the send text are looked up, stored in the
 * activity's fields, and given listeners that forward clicks to onViewClicked(View). The title,
 * map, list and refresh layout are only stored. The two clickable views are also kept here so
 * unbind can remove their listeners after clearing the activity's fields, and a second unbind
 * throws.
 */
package com.galnotix.xyapp.ui.activity.rongyun;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.amap.api.maps2d.MapView;
import com.galnotix.xyapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ViewClickListener;

public class SendPositionActivity_ViewBinding implements Unbinder {
    public SendPositionActivity target;
    public View ivTopBackView;
    /**
     * Kept so that unbind can detach the send button's listener after the activity's field has
     * been nulled.
     */
    public View tvTopRightView;

    public SendPositionActivity_ViewBinding(SendPositionActivity target, View source) {
        this.target = target;

        View view;
        view = unnamed.ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = unnamed.ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        ivTopBackView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTopTitle = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        view = unnamed.ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
        target.tvTopRight = unnamed.ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        tvTopRightView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The map, list and refresh layout get no listeners here; the activity wires them up
        // itself in initView.
        target.map = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
        target.recyclerView = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SendPositionActivity target = this.target;
        // Clearing target right after this check makes any repeated call fail instead of touching
        // nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.map = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Listeners are removed through the kept references, because the activity's fields are
        // already null by this point.
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
        tvTopRightView.setOnClickListener(null);
        tvTopRightView = null;
    }
}
