/*
 * Lifecycle calls a view host such as BaseFragment makes on its presenter.
 */
package app.ui3;

public interface Presenter<V extends ViewHost> {
	void attachView(V pV);

	void detachView();

	void onPause();

	void onResume();

	void onStart();

	void onStop();
}
