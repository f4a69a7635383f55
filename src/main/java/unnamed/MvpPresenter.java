package unnamed;

/**
 * Base presenter: holds the view between attachView and detachView.
 */
public abstract class MvpPresenter<V extends BaseView> {

    public V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
