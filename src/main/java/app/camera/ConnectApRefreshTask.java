package app.camera;

import com.valterix.app.camera.CameraConnectApActivity;

/**
 * Asks the activity's presenter to disconnect; does exactly what ConnectApRefreshTask2 does.
 */
public final class ConnectApRefreshTask implements Runnable {
    public final CameraConnectApActivity activity;

    public ConnectApRefreshTask(CameraConnectApActivity cameraConnectApActivity) {
        this.activity = cameraConnectApActivity;
    }

    @Override
    public final void run() {
        CameraConnectApActivity cameraConnectApActivity = this.activity;
        int i = CameraConnectApActivity.CLASS_INIT;
        ((CameraContract) cameraConnectApActivity.presenter).disconnect();
    }
}
