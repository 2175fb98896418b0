/*
 * Background loops that run while a presenter stays attached. Kind 0 starts the Wi-Fi and
 * discovery workers, then sends the Wi-Fi result to the camera view every 200 ms. Its exceptions
 * decide how it ends: an IOException shows the last result and stops the progress, and an
 * InterruptedException opens the web route for the scanned serial and closes the view. Any other
 * kind closes the gallery list view once no activity has been started for a while.
 */
package app.camera;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.common.component.BaseActivity;

import java.io.IOException;

import app.gallery.ui.GalleryListPresenter;
import app.gallery.ui.GalleryListView;
import app.ui3.BasePresenter;
import app.util.AppHandler;

public final class PollRunnable implements Runnable {
    public final BasePresenter presenter;
    public final int kind;

    public PollRunnable(BasePresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                DeviceConnectPresenter present = (DeviceConnectPresenter) presenter;
                WifiConnectState state = present.requestQueue;
                // Each state's owner is set to itself before its worker begins at 0.
                state.owner = state;
                state.worker.begin(0);
                DiscoverConnectState discover = present.secondaryQueue;
                discover.owner = discover;
                discover.worker.begin(0);
                try {
                    while (present.isAttached()) {
                        // A result is pushed only when one is ready, so the view is not updated on
                        // the other passes.
                        if (state.hasResult()) {
                            CameraView view = (CameraView) present.getView();
                            view.showCameras(state.getResult());
                        }
                        AppHandler.sleep(200L);
                    }
                } catch (IOException ignored) {
                    CameraView view = (CameraView) present.getView();
                    view.showCameras(state.getResult());
                    CameraView view2 = (CameraView) present.getView();
                    view2.hideProgress();
                } catch (InterruptedException ignored) {
                    CameraView view = (CameraView) present.getView();
                    view.showCameras(state.getResult());
                    AppHandler.sleep(500L);
                    ARouter.getInstance().build("/app/web").withSerializable("extra_sn", present.qrEntity.sn).navigation();
                    CameraView view2 = (CameraView) present.getView();
                    view2.finish();
                } catch (Exception ignored) {
                }
                return;
            }
            default: {
                GalleryListPresenter present = (GalleryListPresenter) presenter;
                // The counter counts checks in a row, one second apart, where startedCount is 0.
                int time = 0;
                // Close the view after about 30 seconds with no started activity
                while (present.isAttached()) {
                    boolean foreground = BaseActivity.startedCount > 0;
                    if (!foreground) {
                        time = time + 1;
                        // The 31st idle check in a row closes the view, about 30 s after the first
                        // one. Any check with a started activity sets the counter back to 0.
                        if (time > 30) {
                            GalleryListView view = (GalleryListView) present.getView();
                            view.finish();
                            return;
                        }
                    } else {
                        time = 0;
                    }
                    AppHandler.sleep(1000L);
                }
            }
        }
    }
}
