/*
 * Adds presenter handling to BaseActivity: streams converted through bindAutoDispose are disposed
 * at ON_DESTROY, and the presenter is detached from the view when the screen is destroyed.
 */
package com.galnotix.xyapp.base;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import unnamed.BaseView;
import unnamed.MvpPresenter;

/**
 * Base of the screens that talk to a presenter; the presenter is detached when the screen goes.
 */
public abstract class BaseMvpActivity<T extends MvpPresenter> extends BaseActivity implements BaseView {

    /**
     * Nothing here assigns it; onDestroy skips the detach while it is null.
     */
    public T presenter;

    @Override
    public <V> AutoDisposeConverter<V> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * The loading calls from BaseView do nothing unless a subclass overrides them.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // Detach runs before super.onDestroy, so the presenter lets go of the view before
            // BaseActivity unbinds the views.
            presenter.detachView();
        }
        super.onDestroy();
    }
}
