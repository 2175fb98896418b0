/*
 * Default presenter that holds its view only through a weak reference, plus attached and started
 * flags. isAttached and isStarted become false either when the lifecycle clears them or when the
 * view has been garbage collected. Pause and resume do nothing here, and subclasses override them.
 */
package app.ui3;

import java.lang.ref.WeakReference;

public class BasePresenter<V extends ViewHost> implements Presenter<V> {
	public WeakReference<V> viewRef;
	public boolean attached;
	public boolean started;

	@Override
	public void attachView(V pView) {
		viewRef = new WeakReference<>(pView);
		attached = true;
	}

	@Override
	public void detachView() {
		// The flag is cleared before the reference, and either change alone makes isAttached
		// false.
		attached = false;
		if (viewRef != null) {
			viewRef.clear();
			viewRef = null;
		}
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onStart() {
		started = true;
	}

	@Override
	public final void onStop() {
		started = false;
	}

	public final V getView() {
		V temp = null;
		if (viewRef != null) {
			temp = viewRef.get();
		}
		return temp;
	}

	public final String getString2(int pResId) {
		// Call only while isAttached() holds; otherwise getView() returns null and this line
		// throws.
		return getView().getHostContext().getString(pResId);
	}

	public final boolean isAttached() {
		return getView() != null && attached;
	}

	public final boolean isStarted() {
		return getView() != null && started;
	}
}
