/*
 * Binds an FgFriends instance to its layout. The constructor resolves each required view by id
 * into the fragment's fields, and three of them (the say-hello text, the address-friend text and
 * the address background view) also get click listeners that forward the clicked view to the
 * fragment's onViewClicked(View). unbind reverses this by nulling every bound field and detaching
 * those three listeners, and throws if the bindings were already cleared. Construction must come
 * before unbind, since unbind uses the stored click views.
 */
package com.galnotix.xyapp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.galnotix.xyapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class FgFriends_ViewBinding implements Unbinder {
    public FgFriends_ViewBinding(final FgFriends target, View source) {
        this.target = target;

        View view;
        target.homeBanner = ViewFinder.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
        target.tvRecommentTag = ViewFinder.findRequiredViewAsType(source, R.id.tv_recomment_tag, "field 'tvRecommentTag'", TextView.class);
        // findRequiredView is used rather than the typed lookup because the raw view is needed for
        // the listener, and castView then narrows it to TextView for the field.
        view = ViewFinder.findRequiredView(source, R.id.tv_home_sayhello, "field 'tvHomeSayhello' and method 'onViewClicked'");
        target.tvHomeSayhello = ViewFinder.castView(view, R.id.tv_home_sayhello, "field 'tvHomeSayhello'", TextView.class);
        sayHelloView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners call this same method, so the passed view is the only thing
                // that tells the three sources apart.
                target.onViewClicked(v);
            }
        });
        // Views without a click handler, such as this RecyclerView, are bound with the single
        // typed lookup and need no saved reference.
        target.rcyclerHorizontal = ViewFinder.findRequiredViewAsType(source, R.id.rcycler_horizontal, "field 'rcyclerHorizontal'", RecyclerView.class);
        target.tabLayout = ViewFinder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingScaleTabLayout.class);
        target.appbar = ViewFinder.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_adress_friend, "field 'tvAdressFriend' and method 'onViewClicked'");
        target.tvAdressFriend = ViewFinder.castView(view, R.id.tv_adress_friend, "field 'tvAdressFriend'", TextView.class);
        adressFriendView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerPrivnceView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_privnce_view, "field 'recyclerPrivnceView'", RecyclerView.class);
        target.recyclerCityView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_city_view, "field 'recyclerCityView'", RecyclerView.class);
        target.llAdressLayoutPop = ViewFinder.findRequiredViewAsType(source, R.id.ll_adress_layout_pop, "field 'llAdressLayoutPop'", LinearLayout.class);
        view = ViewFinder.findRequiredView(source, R.id.v_adress_bg_c, "field 'vAdressBgC' and method 'onViewClicked'");
        // This field is typed as plain View, so no cast step is needed, unlike the two text views.
        target.vAdressBgC = view;
        adressBgView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llAddressLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_address_layout, "field 'llAddressLayout'", LinearLayout.class);
        target.text = ViewFinder.findRequiredViewAsType(source, R.id.text, "field 'text'", VerticalTextview.class);
    }

    public void unbind() {
        // Reading target into a local lets the fields be cleared after this.target is reset, so a
        // repeated call fails fast at the check below.
        FgFriends target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.homeBanner = null;
        target.tvRecommentTag = null;
        target.tvHomeSayhello = null;
        target.rcyclerHorizontal = null;
        target.tabLayout = null;
        target.appbar = null;
        target.viewPager = null;
        target.tvAdressFriend = null;
        target.refreshLayout = null;
        target.recyclerPrivnceView = null;
        target.recyclerCityView = null;
        target.llAdressLayoutPop = null;
        target.vAdressBgC = null;
        target.llAddressLayout = null;
        target.text = null;

        // Listeners are removed through the saved view references because the matching target
        // fields were already nulled above.
        sayHelloView.setOnClickListener(null);
        sayHelloView = null;
        adressFriendView.setOnClickListener(null);
        adressFriendView = null;
        adressBgView.setOnClickListener(null);
        adressBgView = null;
    }

    /**
     * Non-null only between construction and the first unbind.
     */
    private FgFriends target;

    /**
     * Holds the say-hello view only for listener removal in unbind; adressFriendView and
     * adressBgView below play the same role for their views.
     */
    public View sayHelloView;

    public View adressFriendView;

    public View adressBgView;
}
