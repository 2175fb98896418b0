/*
 * Actions a presenter can ask of the screen it drives: its context, fragment manager and launching
 * intent, finishing, and loading, alert and toast feedback.
 */
package app.ui3;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

public interface ViewHost<P> {
	void finish();

	Context getHostContext();

	FragmentManager getHostFragmentManager();

	Intent getIntent2();

	void hideLoading();

	void showAlert(String pMessage, boolean pF);

	void showLoading();

	void showToast(String pMessage);
}
