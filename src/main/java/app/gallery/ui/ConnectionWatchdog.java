package app.gallery.ui;

import android.app.Activity;

import app.ui3.BasePresenter;
import app.util.AppHandler;

/**
 * Checks once a second while the presenter runs. After more than 30 consecutive checks that are
 * both disconnected and detached, it finishes the activity. Any other check resets the count.
 */
public final class ConnectionWatchdog implements Runnable {
    public final DeleteGalleryPresenter task;

    public ConnectionWatchdog(DeleteGalleryPresenter deleteGalleryPresenter) {
        this.task = deleteGalleryPresenter;
    }

    @Override
    public final void run() {
        int idleCount = 0;
        while (this.task.isRunning()) {
            BasePresenter presenter = this.task;
            if (!presenter.isConnected() && !((DeleteGalleryView) presenter.getView()).isViewAttached()) {
                idleCount++;
                // gives up after about 30 seconds without connection
                if (idleCount > 30) {
                    ((Activity) ((DeleteGalleryView) presenter.getView()).getContext()).finish();
                    return;
                }
            } else {
                idleCount = 0;
            }
            AppHandler.sleep(1000L);
        }
    }
}
