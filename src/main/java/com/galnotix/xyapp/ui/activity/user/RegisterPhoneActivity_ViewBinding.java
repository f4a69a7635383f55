/*
 * Connects a RegisterPhoneActivity to the views of its layout and later disconnects them. The
 * constructor finds each view by resource id under the source view and assigns it to the matching
 * public field of the activity. For the four clickable views it also keeps its own reference and
 * sets a listener that passes the click to the activity's onViewClicked. unbind clears the
 * activity's fields, removes those listeners and releases the held views, and it can succeed only
 * once.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.flyco.roundview.RoundLinearLayout;
import com.galnotix.xyapp.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class RegisterPhoneActivity_ViewBinding implements Unbinder {

      /**
       * Bound activity; unbind nulls it, so a second unbind call throws.
       */
      public RegisterPhoneActivity target;

      /**
       * The view* fields hold the four clickable views so their listeners can be removed in unbind
       * after the activity's fields are cleared.
       */
      public View viewBtnKeyNext;

      public View viewIvBack;

      public View viewIvPhoneClean;

      public View viewTvRegisterAntuo;

      /**
       * source must contain every id looked up here; the activity's fields are set only once this
       * constructor has run.
       */
      public RegisterPhoneActivity_ViewBinding(final RegisterPhoneActivity target, View source) {
            this.target = target;

            View view;
            // The same found view is cast into the field, kept in a view* field and given the
            // listener, so all three refer to one instance.
            view = ViewFinder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
            target.ivBack = ViewFinder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
            viewIvBack = view;
            view.setOnClickListener(new ViewClickListener() {
                  @Override
                  public void doClick(View view) {
                        target.onViewClicked(view);
                  }
            });
            // Text fields and layout containers have no handler, so a typed lookup is enough and
            // no reference is kept for unbind.
            target.etPhone = ViewFinder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'",
                EditText.class);
            view = ViewFinder.findRequiredView(source, R.id.iv_phone_clean,
                "field 'ivPhoneClean' and method 'onViewClicked'");
            target.ivPhoneClean = ViewFinder.castView(view, R.id.iv_phone_clean,
                "field 'ivPhoneClean'", ImageView.class);
            viewIvPhoneClean = view;
            view.setOnClickListener(new ViewClickListener() {
                  @Override
                  public void doClick(View view) {
                        target.onViewClicked(view);
                  }
            });
            target.llLoginTag = ViewFinder.findRequiredViewAsType(source, R.id.ll_login_tag,
                "field 'llLoginTag'", RoundLinearLayout.class);
            target.etPassword = ViewFinder.findRequiredViewAsType(source, R.id.et_password,
                "field 'etPassword'", EditText.class);
            target.llLoginPwdTag = ViewFinder.findRequiredViewAsType(source, R.id.ll_login_pwd_tag,
                "field 'llLoginPwdTag'", RoundLinearLayout.class);
            target.etPasswordRe = ViewFinder.findRequiredViewAsType(source, R.id.et_password_re,
                "field 'etPasswordRe'", EditText.class);
            target.llLoginPwdTag2 = ViewFinder.findRequiredViewAsType(source, R.id.ll_login_pwd_tag2,
                "field 'llLoginPwdTag2'", RoundLinearLayout.class);
            view = ViewFinder.findRequiredView(source, R.id.btn_key_next,
                "field 'btnKeyNext' and method 'onViewClicked'");
            target.btnKeyNext = ViewFinder.castView(view, R.id.btn_key_next, "field 'btnKeyNext'",
                Button.class);
            viewBtnKeyNext = view;
            // Each listener here passes the view to onViewClicked, which in RegisterPhoneActivity
            // switches on its id to pick the action.
            view.setOnClickListener(new ViewClickListener() {
                  @Override
                  public void doClick(View view) {
                        target.onViewClicked(view);
                  }
            });
            view = ViewFinder.findRequiredView(source, R.id.tv_register_antuo,
                "field 'tvRegisterAntuo' and method 'onViewClicked'");
            target.tvRegisterAntuo = ViewFinder.castView(view, R.id.tv_register_antuo,
                "field 'tvRegisterAntuo'", TextView.class);
            viewTvRegisterAntuo = view;
            view.setOnClickListener(new ViewClickListener() {
                  @Override
                  public void doClick(View view) {
                        target.onViewClicked(view);
                  }
            });
      }

      @Override
      public void unbind() {
            RegisterPhoneActivity target = this.target;
            if (target == null) {
                  throw new IllegalStateException("Bindings already cleared.");
            }
            // target is cleared before the fields, so a repeated call hits the null check and
            // throws.
            this.target = null;

            target.ivBack = null;
            target.etPhone = null;
            target.ivPhoneClean = null;
            target.llLoginTag = null;
            target.etPassword = null;
            target.llLoginPwdTag = null;
            target.etPasswordRe = null;
            target.llLoginPwdTag2 = null;
            target.btnKeyNext = null;
            target.tvRegisterAntuo = null;

            // Detaching the listeners stops these views from reaching the activity once the
            // binding is gone.
            viewIvBack.setOnClickListener(null);
            viewIvBack = null;
            viewIvPhoneClean.setOnClickListener(null);
            viewIvPhoneClean = null;
            viewBtnKeyNext.setOnClickListener(null);
            viewBtnKeyNext = null;
            viewTvRegisterAntuo.setOnClickListener(null);
            viewTvRegisterAntuo = null;
      }
}
