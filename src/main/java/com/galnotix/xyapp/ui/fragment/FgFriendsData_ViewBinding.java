/*
 * Connects an FgFriendsData instance to the views of its inflated layout and releases them again,
 * implementing butterknife's Unbinder. The constructor looks up each required view by id, writes
 * it into the fragment's fields and routes clicks on the refresh button to onViewClicked. unbind
 * later nulls those fields and detaches the listener, so it must run at most once after
 * construction.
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

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class FgFriendsData_ViewBinding implements Unbinder {
    public FgFriendsData_ViewBinding(final FgFriendsData target, View source) {
        this.target = target;

        View view;
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
        target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        target.btnRefresh = ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
        // Kept so unbind can remove the click listener even after the fragment's btnRefresh field
        // has been nulled.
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
        FgFriendsData target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind hit the exception above rather than null out
        // fields again.
        this.target = null;

        target.recyclerView = null;
        target.ivNodataIcon = null;
        target.tvNodataTxt = null;
        target.btnRefresh = null;
        target.llNodata = null;

        btnRefreshView.setOnClickListener(null);
        btnRefreshView = null;
    }

    private FgFriendsData target;

    public View btnRefreshView;
}
