/*
 * Polls once per second while the presenter stays attached and finishes its host activity after
 * too many consecutive idle checks.
 */
package app.gallery.ui;

import android.app.Activity;

import app.util.AppHandler;
import com.valterix.common.component.BaseActivity;

public final class ConnectionWatchdog implements Runnable {
    public final DeleteGalleryPresenter task;

    public ConnectionWatchdog(DeleteGalleryPresenter deleteGalleryPresenter) {
        this.task = deleteGalleryPresenter;
    }

    @Override
    public final void run() {
        int idleCount = 0;
        while (this.task.isAttached()) {
            DeleteGalleryPresenter presenter = this.task;
            // A check counts as idle only when no BaseActivity is started and the presenter's view
            // is detached; any other check resets the count.
            if (BaseActivity.startedCount <= 0 && !presenter.getView().isViewAttached()) {
                idleCount++;
                // gives up after about 30 seconds without connection
                if (idleCount > 30) {
                    ((Activity) presenter.getView().getHostContext()).finish();
                    return;
                }
            } else {
                idleCount = 0;
            }
            AppHandler.sleep(1000L);
        }
    }
}
