/*
 * Connects GIftActivity's fields to the views of its layout and forwards clicks on three of those
 * views to its onViewClicked method. The constructor finds each view in the given root, stores it
 * on the activity, and for clickable views keeps a reference and sets a listener. unbind reverses
 * this once: it clears the activity's fields, removes the listeners, and refuses a second call.
 */
package com.galnotix.xyapp.ui.activity.money;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.galnotix.xyapp.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class GIftActivity_ViewBinding implements Unbinder {
  public GIftActivity target;

  /**
   * These three views are held here only so unbind can detach their click listeners after the
   * activity's fields are cleared.
   */
  public View viewTopBack;

  public View viewTopRight;

  public View viewRecharge;

  /**
   * The description strings name the field and method that need each view. The three clickable ids
   * are looked up as plain views first so the same reference can be cast, stored and given a
   * listener.
   */
  public GIftActivity_ViewBinding(final GIftActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewTopBack = view;
    // Each listener passes the tapped view to onViewClicked, which chooses the action by the
    // view's id. That is why one method can serve all three views.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in a single call.
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    viewTopRight = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabLayout = ViewFinder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingScaleTabLayout.class);
    target.viewpager = ViewFinder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvDiamandNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_diamand_num, "field 'tvDiamandNum'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = ViewFinder.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    viewRecharge = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is nulled first, so a second unbind call finds
    // null and throws instead of clearing the views twice.
    GIftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.tvDiamandNum = null;
    target.btnRecharge = null;

    // Listeners are removed so the views stop holding anonymous objects that reference the
    // activity.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewTopRight.setOnClickListener(null);
    viewTopRight = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
  }
}
