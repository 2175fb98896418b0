/*
 * Background loop that checks once a second whether any activity is started or the gallery scale
 * view is editable, and finishes the view's host activity once enough idle checks pass. It stops
 * early as soon as the presenter is no longer attached, and each sleep blocks the thread that runs
 * it.
 */
package app.gallery.ui;

import android.app.Activity;

import app.util.AppHandler;
import com.valterix.app.gallery.GalleryScalePresenter;
import com.valterix.app.gallery.GalleryScaleView;
import com.valterix.common.component.BaseActivity;

public final class ActivityIdleWatcher implements Runnable{
    public final GalleryScalePresenter host;

    public ActivityIdleWatcher(GalleryScalePresenter host) {
        this.host = host;
    }

    // Finishes the host activity after more than 30 idle checks in a row.
    @Override
    public void run() {
        int idleSeconds = 0;
        while (host.isAttached()) {
            boolean activityResumed = BaseActivity.startedCount > 0;
            // Either condition resets the count, so finishing needs 31 idle checks in a row, about
            // 31 seconds with the one-second sleeps.
            if (activityResumed || ((GalleryScaleView) host.getView()).isEditable()) {
                idleSeconds = 0;
            } else {
                idleSeconds++;
                if (idleSeconds > 30) {
                    ((Activity) ((GalleryScaleView) host.getView()).getHostContext()).finish();
                    break;
                }
            }
            AppHandler.sleep(1000L);
        }
    }
}
