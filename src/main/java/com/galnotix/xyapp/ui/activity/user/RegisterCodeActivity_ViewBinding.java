/*
 * Connects a RegisterCodeActivity to the views of its layout and later disconnects them. The
 * constructor looks up each view by resource id inside the given source view and stores it in the
 * matching public field of the activity. For the five clickable views it also keeps its own
 * reference and installs a listener that passes the click to the activity's onViewClicked. unbind
 * reverses this: it clears the activity's view fields, removes those five listeners and drops the
 * held references, and it can succeed only once per binding.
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

public class RegisterCodeActivity_ViewBinding implements Unbinder {

      /**
       * The activity whose fields are filled in; unbind sets it to null, and that is what makes a
       * second unbind call fail.
       */
      public RegisterCodeActivity target;

      /**
       * Each view* field keeps one clickable view, so unbind can still remove its listener after
       * the activity's own field has been cleared.
       */
      public View viewIvBack;

      public View viewIvPhoneClean;

      public View viewBtnKeyLogin;

      public View viewTvLoginAntuo;

      public View viewTvGetCode;

      /**
       * Every lookup searches inside source, so it must be the root that contains all ids used
       * below; the activity's view fields are usable only after this constructor returns.
       */
      public RegisterCodeActivity_ViewBinding(final RegisterCodeActivity target, View source) {
            this.target = target;

            View view;
            // The description string names both the field and the click handler this view serves,
            // and it is passed along with the id to the lookup and to the cast.
            view = ViewFinder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
            // The view is looked up once and then cast to the field's type, so one instance serves
            // the field, the view* reference and the listener.
            target.ivBack = ViewFinder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
            viewIvBack = view;
            // All five listeners pass the clicked view to the same onViewClicked method on the
            // activity.
            view.setOnClickListener(new ViewClickListener() {
                  @Override
                  public void doClick(View view) {
                        target.onViewClicked(view);
                  }
            });
            // Views with no click handler are looked up and typed in one call and are not kept in
            // a view* field, because unbind has no listener to remove from them.
            target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
                TextView.class);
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
            target.etCode = ViewFinder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'",
                EditText.class);
            target.llLoginPwdTag = ViewFinder.findRequiredViewAsType(source, R.id.ll_login_pwd_tag,
                "field 'llLoginPwdTag'", RoundLinearLayout.class);
            view = ViewFinder.findRequiredView(source, R.id.btn_key_login,
                "field 'btnKeyLogin' and method 'onViewClicked'");
            target.btnKeyLogin = ViewFinder.castView(view, R.id.btn_key_login, "field 'btnKeyLogin'",
                Button.class);
            viewBtnKeyLogin = view;
            view.setOnClickListener(new ViewClickListener() {
                  @Override
                  public void doClick(View view) {
                        target.onViewClicked(view);
                  }
            });
            view = ViewFinder.findRequiredView(source, R.id.tv_login_antuo,
                "field 'tvLoginAntuo' and method 'onViewClicked'");
            target.tvLoginAntuo = ViewFinder.castView(view, R.id.tv_login_antuo, "field 'tvLoginAntuo'",
                TextView.class);
            viewTvLoginAntuo = view;
            view.setOnClickListener(new ViewClickListener() {
                  @Override
                  public void doClick(View view) {
                        target.onViewClicked(view);
                  }
            });
            view = ViewFinder.findRequiredView(source, R.id.tv_get_code,
                "field 'tvGetCode' and method 'onViewClicked'");
            target.tvGetCode = ViewFinder.castView(view, R.id.tv_get_code, "field 'tvGetCode'",
                TextView.class);
            viewTvGetCode = view;
            view.setOnClickListener(new ViewClickListener() {
                  @Override
                  public void doClick(View view) {
                        target.onViewClicked(view);
                  }
            });
      }

      @Override
      public void unbind() {
            RegisterCodeActivity target = this.target;
            if (target == null) {
                  throw new IllegalStateException("Bindings already cleared.");
            }
            // Clearing target before anything else means a repeated unbind reaches the check above
            // and throws instead of clearing twice.
            this.target = null;

            target.ivBack = null;
            target.tvTitle = null;
            target.etPhone = null;
            target.ivPhoneClean = null;
            target.llLoginTag = null;
            target.etCode = null;
            target.llLoginPwdTag = null;
            target.btnKeyLogin = null;
            target.tvLoginAntuo = null;
            target.tvGetCode = null;

            // Removing each listener stops that view from calling back into the activity after
            // unbind, and the reference is then dropped too.
            viewIvBack.setOnClickListener(null);
            viewIvBack = null;
            viewIvPhoneClean.setOnClickListener(null);
            viewIvPhoneClean = null;
            viewBtnKeyLogin.setOnClickListener(null);
            viewBtnKeyLogin = null;
            viewTvLoginAntuo.setOnClickListener(null);
            viewTvLoginAntuo = null;
            viewTvGetCode.setOnClickListener(null);
            viewTvGetCode = null;
      }
}
