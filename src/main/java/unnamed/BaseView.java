package unnamed;

import autodispose2.AutoDisposeConverter;

/**
 * MVP view: what every screen offers its presenter.
 */
public interface BaseView {

    /**
     * Binds a request to the view's life, so it is disposed when the view goes away.
     */
    <T> AutoDisposeConverter<T> bindAutoDispose();

    void showLoading();

    void hideLoading();

    void onError(String msg);
}
