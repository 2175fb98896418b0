package app.camera;

import com.valterix.app.camera.CameraConnectApActivity;

/**
 * Asks the activity's presenter to start connecting; does exactly what ConnectApRefreshTask2 does.
 */
public final class ConnectApRefreshTask implements Runnable {
    public final CameraConnectApActivity activity;

    public ConnectApRefreshTask(CameraConnectApActivity cameraConnectApActivity) {
        this.activity = cameraConnectApActivity;
    }

    @Override
    public final void run() {
        CameraConnectApActivity cameraConnectApActivity = this.activity;
        ((CameraContract) cameraConnectApActivity.presenter).start();
    }
}
