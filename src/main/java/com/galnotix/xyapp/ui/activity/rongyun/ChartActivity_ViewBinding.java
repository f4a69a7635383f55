/*
 * Binds the chat screen's views onto a ChartActivity. The constructor looks up each view by
 * resource id inside the given source view and stores it in the activity's matching field. For
 * seven of those views it also installs a listener that forwards every click to the activity's
 * single onViewClicked(View) handler. Those seven clickable views are kept in this object's own
 * fields so unbind can detach their listeners later. The constructor must finish before anything
 * reads the activity's view fields. unbind may run only once, and it nulls both the activity's
 * fields and this object's references.
 */
package com.galnotix.xyapp.ui.activity.rongyun;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.flyco.roundview.RoundTextView;
import com.galnotix.xyapp.R;
import com.galnotix.xyapp.view.AttachButton;
import com.sunfusheng.GlideImageView;

import unnamed.ViewClickListener;

public class ChartActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills. unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    public ChartActivity target;
    /**
     * Clickable views are kept apart from the activity's fields because unbind clears the
     * activity's fields first and still needs these references to remove the click listeners.
     */
    public View ivTopBackView;
    public View ivTopRightIconView;
    public View tvHelloLayoutView;
    public View tvJiesuoView;
    public View tvCardVoiceTimeView;
    public View tvBaomingCardView;
    public View btnYidongLayoutView;

    public ChartActivity_ViewBinding(ChartActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views take two steps. The plain View is found first so the listener can be
        // attached and the reference kept, and only then is it cast to the field's declared type.
        view = unnamed.ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = unnamed.ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        ivTopBackView = view;
        // The listener passes the clicked view on, so the one shared handler receives whichever of
        // the seven views was tapped.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are found and cast in one call and get no listener, so unbind only
        // has to null their fields.
        target.tvTopTitle = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        view = unnamed.ViewFinder.findRequiredView(source, R.id.iv_top_right_icon, "field 'ivTopRightIcon' and method 'onViewClicked'");
        target.ivTopRightIcon = unnamed.ViewFinder.castView(view, R.id.iv_top_right_icon, "field 'ivTopRightIcon'", ImageView.class);
        ivTopRightIconView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = unnamed.ViewFinder.findRequiredView(source, R.id.tv_hello_layout, "field 'tvHelloLayout' and method 'onViewClicked'");
        target.tvHelloLayout = unnamed.ViewFinder.castView(view, R.id.tv_hello_layout, "field 'tvHelloLayout'", TextView.class);
        tvHelloLayoutView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The layout's view with id iv_jiesuo must be a TextView, because the cast follows the
        // field's type and not the id's name.
        view = unnamed.ViewFinder.findRequiredView(source, R.id.iv_jiesuo, "field 'tvJiesuo' and method 'onViewClicked'");
        target.tvJiesuo = unnamed.ViewFinder.castView(view, R.id.iv_jiesuo, "field 'tvJiesuo'", TextView.class);
        tvJiesuoView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = unnamed.ViewFinder.findRequiredView(source, R.id.tv_card_voice_time, "field 'tvCardVoiceTime' and method 'onViewClicked'");
        // The view at this id must be a RoundTextView or a subclass of it, or the cast fails.
        target.tvCardVoiceTime = unnamed.ViewFinder.castView(view, R.id.tv_card_voice_time, "field 'tvCardVoiceTime'", RoundTextView.class);
        tvCardVoiceTimeView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCardMytype = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.tv_card_mytype, "field 'tvCardMytype'", TextView.class);
        target.tvCardLiketype = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.tv_card_liketype, "field 'tvCardLiketype'", TextView.class);
        target.tvCardMakeskill = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.tv_card_makeskill, "field 'tvCardMakeskill'", TextView.class);
        target.tvCardUsertime = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.tv_card_usertime, "field 'tvCardUsertime'", TextView.class);
        target.tvCardAdress = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.tv_card_adress, "field 'tvCardAdress'", TextView.class);
        target.tvCardTis = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.tv_card_tis, "field 'tvCardTis'", TextView.class);
        target.llCardLayout = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.ll_card_layout, "field 'llCardLayout'", LinearLayout.class);
        view = unnamed.ViewFinder.findRequiredView(source, R.id.tv_baoming_card, "field 'tvBaomingCard' and method 'onViewClicked'");
        target.tvBaomingCard = unnamed.ViewFinder.castView(view, R.id.tv_baoming_card, "field 'tvBaomingCard'", TextView.class);
        tvBaomingCardView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivHeaderView = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.iv_header_view, "field 'ivHeaderView'", GlideImageView.class);
        target.llChartCardLayout = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.ll_chart_card_layout, "field 'llChartCardLayout'", LinearLayout.class);
        target.tvTisC = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.tv_tis_c, "field 'tvTisC'", TextView.class);
        target.tvChartCardCreattime = unnamed.ViewFinder.findRequiredViewAsType(source, R.id.tv_chart_card_creattime, "field 'tvChartCardCreattime'", TextView.class);
        // No cast is applied here, so any view type works at this id.
        target.vChartCardBgV = unnamed.ViewFinder.findRequiredView(source, R.id.v_chart_card_bg_v, "field 'vChartCardBgV'");
        view = unnamed.ViewFinder.findRequiredView(source, R.id.btn_yidong_layout, "field 'btnYidongLayout' and method 'onViewClicked'");
        // The draggable-looking layout entry at this id must be an AttachButton; it is both stored
        // and made clickable like the others.
        target.btnYidongLayout = unnamed.ViewFinder.castView(view, R.id.btn_yidong_layout, "field 'btnYidongLayout'", AttachButton.class);
        btnYidongLayoutView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChartActivity target = this.target;
        // A second call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared up front so that any later call hits the guard above.
        this.target = null;

        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.ivTopRightIcon = null;
        target.tvHelloLayout = null;
        target.tvJiesuo = null;
        target.tvCardVoiceTime = null;
        target.tvCardMytype = null;
        target.tvCardLiketype = null;
        target.tvCardMakeskill = null;
        target.tvCardUsertime = null;
        target.tvCardAdress = null;
        target.tvCardTis = null;
        target.llCardLayout = null;
        target.tvBaomingCard = null;
        target.ivHeaderView = null;
        target.llChartCardLayout = null;
        target.tvTisC = null;
        target.tvChartCardCreattime = null;
        target.vChartCardBgV = null;
        target.btnYidongLayout = null;

        // Listeners are removed through the kept references, since the activity's fields are
        // already null at this point. Each reference is dropped right after its listener is
        // removed.
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
        ivTopRightIconView.setOnClickListener(null);
        ivTopRightIconView = null;
        tvHelloLayoutView.setOnClickListener(null);
        tvHelloLayoutView = null;
        tvJiesuoView.setOnClickListener(null);
        tvJiesuoView = null;
        tvCardVoiceTimeView.setOnClickListener(null);
        tvCardVoiceTimeView = null;
        tvBaomingCardView.setOnClickListener(null);
        tvBaomingCardView = null;
        btnYidongLayoutView.setOnClickListener(null);
        btnYidongLayoutView = null;
    }
}
