/*
 * Runs one of two jobs, chosen by kind. Kind 0 loops on the calling thread while the presenter
 * stays attached, checking once a second whether any activity is started and finishing the view
 * after a long stretch with none. Kind 1 removes an activity's loading view from its container, if
 * both still exist, and clears the reference.
 */
package app.camera;

import android.view.View;
import android.view.ViewGroup;

import com.valterix.common.component.BaseActivity;
import loading.LoadingOverlay;
import app.util.AppHandler;

public final class ViewCleanupTask implements Runnable {
    public final int kind;
    public final Object target;

    public ViewCleanupTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Finish the view once no activity has been started for more than 30 checks in a row
                int i2 = 0;
                while (((ViewAttachedPresenter) obj).isAttached()) {
                    boolean z = BaseActivity.startedCount > 0;
                    if (!z) {
                        int i3 = i2 + 1;
                        // The 31st check in a row with no started activity, about 30 seconds after
                        // the first, finishes the view and ends the loop. Any started activity
                        // resets the count to 0.
                        if (i3 <= 30) {
                            i2 = i3;
                        } else {
                            ((CameraConnectView) ((ViewAttachedPresenter) obj).getView()).finish();
                            break;
                        }
                    } else {
                        i2 = 0;
                    }
                    // Blocks the current thread for one second, so kind 0 must not run on the main
                    // thread.
                    AppHandler.sleep(1000L);
                }
                break;
            case 1:
                LoadingOverlay optionalItemOutputter = ((BaseActivity) obj).systemBars;
                ViewGroup viewGroup = optionalItemOutputter.container.get();
                // The container may already be gone (get returned null); then nothing is removed.
                if (viewGroup == null) {
                    break;
                } else {
                    View view = optionalItemOutputter.loadingView;
                    if (view == null) {
                        break;
                    } else {
                        viewGroup.removeView(view);
                        // Clearing the reference makes a second run with nothing to remove a
                        // no-op.
                        optionalItemOutputter.loadingView = null;
                        break;
                    }
                }
        }
    }
}
