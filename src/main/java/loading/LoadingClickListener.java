package loading;

import android.view.View;

/**
 * Swallows taps on the loading view, so nothing under it can be clicked.
 */
public final class LoadingClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
