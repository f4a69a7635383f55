/*
 * Connects AppSettingActivity's views to its fields. The constructor looks up each required view
 * in source and stores it, typed, in the activity. Only the back arrow gets a click listener here,
 * and it calls the no-argument onViewClicked. The activity attaches the switch listeners itself in
 * initView. unbind nulls every bound field, detaches the back arrow's listener, and can run once.
 */
package com.galnotix.xyapp.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class AppSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. Null marks the bindings as cleared.
   */
  public AppSettingActivity target;

  /**
   * The only view kept, because it is the only one here with a listener to remove.
   */
  public View viewIvTopBack;

  public AppSettingActivity_ViewBinding(final AppSettingActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        // The target method takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    // Each switch is looked up and cast only. Its checked-change listener is set later by the
    // activity.
    target.switchBtnSetting = ViewFinder.findRequiredViewAsType(source, R.id.switch_btn_setting, "field 'switchBtnSetting'", Switch.class);
    target.switchBtnZhendong = ViewFinder.findRequiredViewAsType(source, R.id.switch_btn_zhendong, "field 'switchBtnZhendong'", Switch.class);
    target.switchBtnDating = ViewFinder.findRequiredViewAsType(source, R.id.switch_btn_dating, "field 'switchBtnDating'", Switch.class);
    target.switchBtnTongzhi = ViewFinder.findRequiredViewAsType(source, R.id.switch_btn_tongzhi, "field 'switchBtnTongzhi'", Switch.class);
    target.switchBtnContent = ViewFinder.findRequiredViewAsType(source, R.id.switch_btn_content, "field 'switchBtnContent'", Switch.class);
    target.switchBtnYinshen = ViewFinder.findRequiredViewAsType(source, R.id.switch_btn_yinshen, "field 'switchBtnYinshen'", Switch.class);
    target.tvWx = ViewFinder.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.switchBtnWx = ViewFinder.findRequiredViewAsType(source, R.id.switch_btn_wx, "field 'switchBtnWx'", Switch.class);
  }

  @Override
  public void unbind() {
    AppSettingActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.switchBtnSetting = null;
    target.switchBtnZhendong = null;
    target.switchBtnDating = null;
    target.switchBtnTongzhi = null;
    target.switchBtnContent = null;
    target.switchBtnYinshen = null;
    target.tvWx = null;
    target.switchBtnWx = null;

    // Detaching the listener stops the back arrow from calling the activity after unbinding.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
  }
}
