package com.galnotix.xyapp.ui.activity.user;

import android.os.Bundle;

import com.galnotix.xyapp.base.BaseActivity;
import com.galnotix.xyapp.bean.RegisterBean;

import unnamed.ActivityLifecycle;
import unnamed.AppUtils2;
import unnamed.BaseView;
import unnamed.LifecycleBinder;
import unnamed.LifecycleConverter;
import unnamed.LifecycleScopes;
import unnamed.MvpPresenter;

/**
 * Base of the registration screens. It owns the presenter's detach and the shared registerBean.
 */
public abstract class RegisterBaseActivty<T extends MvpPresenter> extends BaseActivity implements BaseView {

  public T presenter;
  /**
   * This is static, so every registration screen reads and writes one bean. It outlives each
   * screen.
   */
  public static RegisterBean registerBean;

  // Disposes subscriptions when the activity is destroyed
  @Override
  public <T> LifecycleConverter<T> bindAutoDispose() {
    return LifecycleBinder.bind(LifecycleScopes.from(this, ActivityLifecycle.Event.ON_DESTROY));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created only on the first onCreate. Later screens reuse the values already filled in.
    if (registerBean == null) {
      AppUtils2.logFooter("---------------------------new registerbean------------------------");
      registerBean = new RegisterBean();
    }
  }


  @Override
  public void onDestroy() {
    // The presenter is detached before super.onDestroy, so it stops reporting to this view.
    if (presenter != null) {
      presenter.detachView();
    }
    super.onDestroy();
  }
}
