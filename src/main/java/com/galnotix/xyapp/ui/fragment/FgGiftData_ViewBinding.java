/*
 * Wires an FgGiftData to its layout for butterknife. The constructor looks up each required view
 * by id, including the refresh layout, stores it in the fragment's fields and sends refresh-button
 * clicks to onViewClicked. unbind nulls those fields, removes the listener and throws if called
 * twice. FgGiftData and GiftSendObserver check tvNodataTxt or refreshLayout for null to detect
 * that unbind has run.
 */
package com.galnotix.xyapp.ui.fragment;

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

public class FgGiftData_ViewBinding implements Unbinder {
    public FgGiftData_ViewBinding(final FgGiftData target, View source) {
        this.target = target;

        View view;
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
        target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        target.btnRefresh = ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
        // The raw view is saved so unbind can detach the listener after the btnRefresh field is
        // nulled.
        btnRefreshView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    }

    public void unbind() {
        FgGiftData target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Resetting target before the fields are cleared makes any second unbind fail at the check
        // above.
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.ivNodataIcon = null;
        target.tvNodataTxt = null;
        target.btnRefresh = null;
        target.llNodata = null;

        btnRefreshView.setOnClickListener(null);
        btnRefreshView = null;
    }

    /**
     * Set only by the constructor and cleared by the first unbind.
     */
    private FgGiftData target;

    public View btnRefreshView;
}
