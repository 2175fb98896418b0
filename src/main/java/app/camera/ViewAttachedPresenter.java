/*
 * When a view attaches, starts a background watcher on the IO scheduler that may later finish that
 * view. The host must implement CameraConnectView, or the cast in attachView fails.
 */
package app.camera;

import com.valterix.common.util.HiScheduler;

import app.ui3.BasePresenter;
import app.ui3.ViewHost;

public final class ViewAttachedPresenter extends BasePresenter {
    @Override
    public final void attachView(ViewHost viewHost) {
        super.attachView((CameraConnectView) viewHost);
        HiScheduler.IO.execute(new ViewCleanupTask(this, 0));
    }
}
