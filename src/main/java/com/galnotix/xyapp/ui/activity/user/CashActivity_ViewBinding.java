/*
 * Wires CashActivity's eight views into the activity. Each view is found under source by id and
 * stored in the matching activity field. The back arrow and the commit button are also kept in
 * this object, and each gets a click listener that calls target.onViewClicked. unbind() works
 * once: it clears the target, nulls every bound field and removes both listeners through the saved
 * views.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/**
 * Binds CashActivity's views; the back arrow and the commit button go to onViewClicked.
 */
public class CashActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which makes a second unbind() throw.
   */
  public CashActivity target;

  public View viewIvTopBack;

  /**
   * The commit button's view, kept so its listener can be removed after btnCashCommit on the
   * activity is nulled.
   */
  public View viewBtnCashCommit;

  /**
   * The description string passed with each lookup names the field and, for clickable views, the
   * handler it is bound to.
   */
  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first so the same instance can be cast for the field and saved for
    // unbind().
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The balance and minimum texts and the three input fields are only typed and assigned; they
    // get no listeners.
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvCashBalance = ViewFinder.findRequiredViewAsType(source, R.id.tv_cash_balance, "field 'tvCashBalance'", TextView.class);
    target.tvMinCashNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_min_cash_num, "field 'tvMinCashNum'", TextView.class);
    target.etCashMoney = ViewFinder.findRequiredViewAsType(source, R.id.et_cash_money, "field 'etCashMoney'", EditText.class);
    target.etCashAccount = ViewFinder.findRequiredViewAsType(source, R.id.et_cash_account, "field 'etCashAccount'", EditText.class);
    target.etCashName = ViewFinder.findRequiredViewAsType(source, R.id.et_cash_name, "field 'etCashName'", EditText.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_cash_commit, "field 'btnCashCommit' and method 'onViewClicked'");
    target.btnCashCommit = ViewFinder.castView(view, R.id.btn_cash_commit, "field 'btnCashCommit'", Button.class);
    viewBtnCashCommit = view;
    // The commit click calls the same onViewClicked as the back arrow; the activity switches on
    // the view id to tell them apart.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CashActivity target = this.target;
    // Guards against double unbinding by checking the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvCashBalance = null;
    target.tvMinCashNum = null;
    target.etCashMoney = null;
    target.etCashAccount = null;
    target.etCashName = null;
    target.btnCashCommit = null;

    // Done after the fields are nulled, using the views this object kept.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewBtnCashCommit.setOnClickListener(null);
    viewBtnCashCommit = null;
  }
}
