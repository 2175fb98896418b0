/*
 * Idle watchdog in which idleness depends only on BaseActivity.startedCount. When the count of
 * idle checks passes 30, it finishes the list view itself.
 */
package app.gallery.ui;

import app.util.AppHandler;
import com.valterix.common.component.BaseActivity;

public final class IdleFinishTask2 implements Runnable{
    public final GalleryPresenterImpl presenter;

    public IdleFinishTask2(GalleryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    // Finishes the view after more than 30 idle checks in a row.
    @Override
    public void run() {

            int elapsed = 0;
            while (presenter.isAttached()) {
                boolean activityResumed = BaseActivity.startedCount > 0;
                if (activityResumed) {
                    elapsed = 0;
                } else if (++elapsed > 30) {
                    ((GalleryListView2) presenter.getView()).finish();
                    return;
                }
                // With one-second sleeps, finish comes about 31 s after no activity is started.
                AppHandler.sleep(1000L);
            }

    }
}
