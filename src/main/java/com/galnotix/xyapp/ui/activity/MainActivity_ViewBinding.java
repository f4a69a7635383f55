/*
 * Binds MainActivity's views from source by id, assigning the pager, the bottom navigation bar,
 * the voice playback controls, the GIF view and four refresh icon and layout pairs to the matching
 * fields. Only abtnPlayVoice and ivVoicePlayBtn get listeners; each forwards the clicked view to
 * onViewClicked, so that method must tell them apart by id. The two clickable views are kept here
 * so unbind can detach their listeners after nulling every field. unbind throws if the binding was
 * already cleared.
 */
package com.galnotix.xyapp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.moos.library.HorizontalProgressView;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.view.AttachButton;
import com.galnotix.xyapp.view.UnScrollableViewPager;
import com.sunfusheng.GlideImageView;

import pl.droidsonroids.gif.GifImageView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    /**
     * Raw references to the two clickable views, needed only by unbind to remove their listeners.
     */
    public View abtnPlayVoiceView;
    public View ivVoicePlayBtnView;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // view is reused for each lookup that needs both a typed field and a listener.
        View view;
        // The type passed for the cast is UnScrollableViewPager, so the layout is expected to hold
        // that subclass at this id.
        target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", UnScrollableViewPager.class);
        target.bottomNavigationBar = ViewFinder.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
        // findRequiredView followed by castView is the pattern used for views that need a typed
        // field as well as a click listener; the other views use the single typed lookup.
        view = ViewFinder.findRequiredView(source, R.id.abtn_play_voice, "field 'abtnPlayVoice' and method 'onViewClicked'");
        target.abtnPlayVoice = ViewFinder.castView(view, R.id.abtn_play_voice, "field 'abtnPlayVoice'", AttachButton.class);
        abtnPlayVoiceView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rlPlayLayout = ViewFinder.findRequiredViewAsType(source, R.id.rl_play_layout, "field 'rlPlayLayout'", RelativeLayout.class);
        // tvDeleteVoice is only bound here; this class sets no listener on it.
        target.tvDeleteVoice = ViewFinder.findRequiredViewAsType(source, R.id.tv_delete_voice, "field 'tvDeleteVoice'", TextView.class);
        target.rlHomeLayout = ViewFinder.findRequiredViewAsType(source, R.id.rl_home_layout, "field 'rlHomeLayout'", RelativeLayout.class);
        target.givVoiceHeader = ViewFinder.findRequiredViewAsType(source, R.id.giv_voice_header, "field 'givVoiceHeader'", GlideImageView.class);
        target.progressViewHorizontal = ViewFinder.findRequiredViewAsType(source, R.id.progressView_horizontal, "field 'progressViewHorizontal'", HorizontalProgressView.class);
        target.tvVoiceTimeStart = ViewFinder.findRequiredViewAsType(source, R.id.tv_voice_time_start, "field 'tvVoiceTimeStart'", TextView.class);
        target.tvVoiceEnd = ViewFinder.findRequiredViewAsType(source, R.id.tv_voice_end, "field 'tvVoiceEnd'", TextView.class);
        target.tvProgressLoading = ViewFinder.findRequiredViewAsType(source, R.id.tv_progress_loading, "field 'tvProgressLoading'", TextView.class);
        // Same listener pattern as abtnPlayVoice, so both views reach the same onViewClicked.
        view = ViewFinder.findRequiredView(source, R.id.iv_voice_play_btn, "field 'ivVoicePlayBtn' and method 'onViewClicked'");
        target.ivVoicePlayBtn = ViewFinder.castView(view, R.id.iv_voice_play_btn, "field 'ivVoicePlayBtn'", ImageView.class);
        ivVoicePlayBtnView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.gifView = ViewFinder.findRequiredViewAsType(source, R.id.gif_view, "field 'gifView'", GifImageView.class);
        target.rlGifLayout = ViewFinder.findRequiredViewAsType(source, R.id.rl_gif_layout, "field 'rlGifLayout'", RelativeLayout.class);
        // vLineBottom is stored as a plain View, so no cast is made.
        target.vLineBottom = ViewFinder.findRequiredView(source, R.id.v_line_bottom, "field 'vLineBottom'");
        // The four refresh icon and layout pairs, numbered 1 to 4, are bound one after another and
        // get no listeners.
        target.ivRefreshIcon1 = ViewFinder.findRequiredViewAsType(source, R.id.iv_refresh_icon1, "field 'ivRefreshIcon1'", ImageView.class);
        target.llRefreshLayout1 = ViewFinder.findRequiredViewAsType(source, R.id.ll_refresh_layout1, "field 'llRefreshLayout1'", LinearLayout.class);
        target.ivRefreshIcon2 = ViewFinder.findRequiredViewAsType(source, R.id.iv_refresh_icon2, "field 'ivRefreshIcon2'", ImageView.class);
        target.llRefreshLayout2 = ViewFinder.findRequiredViewAsType(source, R.id.ll_refresh_layout2, "field 'llRefreshLayout2'", LinearLayout.class);
        target.ivRefreshIcon3 = ViewFinder.findRequiredViewAsType(source, R.id.iv_refresh_icon3, "field 'ivRefreshIcon3'", ImageView.class);
        target.llRefreshLayout3 = ViewFinder.findRequiredViewAsType(source, R.id.ll_refresh_layout3, "field 'llRefreshLayout3'", LinearLayout.class);
        target.ivRefreshIcon4 = ViewFinder.findRequiredViewAsType(source, R.id.iv_refresh_icon4, "field 'ivRefreshIcon4'", ImageView.class);
        target.llRefreshLayout4 = ViewFinder.findRequiredViewAsType(source, R.id.ll_refresh_layout4, "field 'llRefreshLayout4'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // target is set to null right after this check, so a second unbind fails here instead of
        // nulling the fields twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.bottomNavigationBar = null;
        target.abtnPlayVoice = null;
        target.rlPlayLayout = null;
        target.tvDeleteVoice = null;
        target.rlHomeLayout = null;
        target.givVoiceHeader = null;
        target.progressViewHorizontal = null;
        target.tvVoiceTimeStart = null;
        target.tvVoiceEnd = null;
        target.tvProgressLoading = null;
        target.ivVoicePlayBtn = null;
        target.gifView = null;
        target.rlGifLayout = null;
        target.vLineBottom = null;
        target.ivRefreshIcon1 = null;
        target.llRefreshLayout1 = null;
        target.ivRefreshIcon2 = null;
        target.llRefreshLayout2 = null;
        target.ivRefreshIcon3 = null;
        target.llRefreshLayout3 = null;
        target.ivRefreshIcon4 = null;
        target.llRefreshLayout4 = null;

        // Removing the listeners drops the anonymous classes that capture target, so these two
        // views stop holding a reference to the activity.
        abtnPlayVoiceView.setOnClickListener(null);
        abtnPlayVoiceView = null;
        ivVoicePlayBtnView.setOnClickListener(null);
        ivVoicePlayBtnView = null;
    }
}
