/*
 * Subclasses supply a layout id and initView(). onCreateView inflates the layout, binds
 * ButterKnife fields, then calls initView, and onDestroyView detaches the presenter and unbinds.
 * Subclasses still implement onError from BaseView.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab and list fragments: inflates the layout, binds the views, lets the fragment set
 * itself up, and detaches the presenter when the view goes.
 */
public abstract class BaseMvpFragment<T extends MvpPresenter> extends Fragment implements BaseView {

    /**
     * Set by the subclass; when it is null, detaching is simply skipped.
     */
    public T presenter;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView(View view);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding, so bound view fields are already set inside initView.
        initView(view);
        return view;
    }

    @Override
    public <V> AutoDisposeConverter<V> bindAutoDispose() {
        // Disposal happens at the fragment's ON_DESTROY, which comes after onDestroyView.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    public void showToast(String msg) {
        // No toast is shown while the fragment is not attached to an activity.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loading display does nothing here; subclasses override it to show one.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the views are unbound.
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
