/*
 * Base for the registration screens. It holds the screen's presenter and a static RegisterBean
 * shared by the registration activities, detaches the presenter on destroy and ties subscriptions
 * to the lifecycle.
 */
package com.galnotix.xyapp.ui.activity.user;

import android.os.Bundle;

import com.galnotix.xyapp.base.BaseActivity;
import com.galnotix.xyapp.bean.RegisterBean;

import androidx.lifecycle.Lifecycle;
import unnamed.AppUtils2;
import unnamed.BaseView;
import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import unnamed.MvpPresenter;

public abstract class RegisterBaseActivty<T extends MvpPresenter> extends BaseActivity implements BaseView {

  public T presenter;
  /**
   * Static, so values one screen writes are read by the next; it lasts until code sets it to null
   * or the process ends.
   */
  public static RegisterBean registerBean;

  // Disposes subscriptions when the activity is destroyed
  @Override
  public <T> AutoDisposeConverter<T> bindAutoDispose() {
    return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created only when absent, so later screens reuse the bean earlier screens filled.
    if (registerBean == null) {
      AppUtils2.logFooter("---------------------------new registerbean------------------------");
      registerBean = new RegisterBean();
    }
  }


  @Override
  public void onDestroy() {
    // Detached before super.onDestroy so results stop reaching this view.
    if (presenter != null) {
      presenter.detachView();
    }
    super.onDestroy();
  }
}
