/*
 * Adapts Observer so callers may implement only onStart and onSuccess. onSubscribe and onNext
 * forward to them, while onError and onComplete must still be implemented.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 请求回调. 可以直接实现 Observer 的方法, 也可以只实现 onStart / onSuccess.
 */
public interface ResponseObserver<T> extends Observer<T> {

    @Override
    default void onSubscribe(Disposable d) {
        onStart(d);
    }

    @Override
    default void onNext(T t) {
        onSuccess(t);
    }

    default void onStart(Disposable d) {
    }

    default void onSuccess(T t) {
    }
}
