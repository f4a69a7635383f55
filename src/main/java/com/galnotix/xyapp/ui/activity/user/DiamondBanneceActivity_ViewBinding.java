/*
 * Wires DiamondBanneceActivity's five views into the activity by id. The back arrow and the
 * exchange button are also kept in this object and get click listeners that call
 * target.onViewClicked. unbind() can run once: it clears the target, nulls the five fields and
 * detaches both listeners.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/**
 * Binds DiamondBanneceActivity's views; the back arrow and the exchange button go to onViewClicked.
 */
public class DiamondBanneceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); that null is what makes a second unbind() throw.
   */
  public DiamondBanneceActivity target;

  public View viewIvTopBack;

  public View viewBtnDiaExchange;

  public DiamondBanneceActivity_ViewBinding(final DiamondBanneceActivity target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View, cast for the field, and saved for unbind().
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title, bean count and rate texts are assigned with no listeners.
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvDiaNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_dia_num, "field 'tvDiaNum'", TextView.class);
    target.tvDiaRate = ViewFinder.findRequiredViewAsType(source, R.id.tv_dia_rate, "field 'tvDiaRate'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_dia_exchange, "field 'btnDiaExchange' and method 'onViewClicked'");
    target.btnDiaExchange = ViewFinder.castView(view, R.id.btn_dia_exchange, "field 'btnDiaExchange'", Button.class);
    viewBtnDiaExchange = view;
    // The exchange button shares the activity's single click handler, which switches on view id.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DiamondBanneceActivity target = this.target;
    // Fails loudly on a repeat call rather than touching views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvDiaNum = null;
    target.tvDiaRate = null;
    target.btnDiaExchange = null;

    // Uses the saved views because the activity fields were cleared above.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewBtnDiaExchange.setOnClickListener(null);
    viewBtnDiaExchange = null;
  }
}
