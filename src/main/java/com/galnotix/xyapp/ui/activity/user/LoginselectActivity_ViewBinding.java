/*
 * Binds LoginselectActivity's views from an inflated layout and forwards clicks on eight of them
 * to its onViewClicked. The clicked view is passed along so that method can switch on its id. A
 * view that is both a field and a click target is looked up once, cast, assigned, and also kept in
 * a field of this object. iv_phone_clean and login get only a click listener and no activity
 * field. unbind reverses all of this: it nulls the activity's view fields, detaches each listener
 * and drops the kept views, and it works only once.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class LoginselectActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    public LoginselectActivity target;
    /**
     * Each kept view exists only so unbind can remove its listener. The activity fields alone
     * would not reach iv_phone_clean or login.
     */
    public View loginActionView;
    public View sendCodeView;
    public View userView;
    public View registerView;
    public View concealView;
    public View loginButtonView;
    public View phoneCleanView;
    public View protocolView;

    public LoginselectActivity_ViewBinding(final LoginselectActivity target, View source) {
        this.target = target;

        View view;
        target.ivImageBg = ViewFinder.findRequiredViewAsType(source, R.id.iv_image_bg, "field 'ivImageBg'", ImageView.class);
        target.cbYinshitiaoli = ViewFinder.findRequiredViewAsType(source, R.id.cb_yinshitiaoli, "field 'cbYinshitiaoli'", CheckBox.class);
        // findRequiredView followed by castView is used where the same view also needs a listener.
        // Views that are only fields use findRequiredViewAsType in one step.
        view = ViewFinder.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
        target.tvProtocol = ViewFinder.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
        protocolView = view;
        // Every listener forwards to the single onViewClicked, so a new clickable id must be added
        // both here and to the switch there.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPhone = ViewFinder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvAnd = ViewFinder.findRequiredViewAsType(source, R.id.tv_and, "field 'tvAnd'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_conceal, "field 'tvConceal' and method 'onViewClicked'");
        target.tvConceal = ViewFinder.castView(view, R.id.tv_conceal, "field 'tvConceal'", TextView.class);
        concealView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llPriviteAgrement = ViewFinder.findRequiredViewAsType(source, R.id.ll_privite_agrement, "field 'llPriviteAgrement'", LinearLayout.class);
        view = ViewFinder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
        target.btnRegister = ViewFinder.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
        registerView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = ViewFinder.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        loginButtonView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = ViewFinder.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        sendCodeView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etCode = ViewFinder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = ViewFinder.findRequiredView(source, R.id.user, "field 'user' and method 'onViewClicked'");
        target.user = ViewFinder.castView(view, R.id.user, "field 'user'", TextView.class);
        userView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view has no activity field, so phoneCleanView is the only reference to it.
        view = ViewFinder.findRequiredView(source, R.id.iv_phone_clean, "method 'onViewClicked'");
        phoneCleanView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.login, "method 'onViewClicked'");
        loginActionView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    public void unbind() {
        LoginselectActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so an exception below still leaves this binding
        // marked as cleared.
        this.target = null;

        // Nulling these fields is why the activity's countdown callbacks check tvSendCode for
        // null.
        target.ivImageBg = null;
        target.cbYinshitiaoli = null;
        target.tvProtocol = null;
        target.etPhone = null;
        target.tvAnd = null;
        target.tvConceal = null;
        target.llPriviteAgrement = null;
        target.btnRegister = null;
        target.btnLogin = null;
        target.tvSendCode = null;
        target.etCode = null;
        target.user = null;

        // Once its listener is removed, a click on a view no longer reaches the unbound activity.
        protocolView.setOnClickListener(null);
        protocolView = null;
        concealView.setOnClickListener(null);
        concealView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        userView.setOnClickListener(null);
        userView = null;
        phoneCleanView.setOnClickListener(null);
        phoneCleanView = null;
        loginActionView.setOnClickListener(null);
        loginActionView = null;
    }
}
