/*
 * Passes its source to UpstreamObservable with identical input and output types.
 */
package unnamed;

public final class IdentitySingle<T> extends UpstreamObservable<T, T> {

	public IdentitySingle(
			ObservableSource<T> delegate
	) {
		super(delegate);
	}
}
