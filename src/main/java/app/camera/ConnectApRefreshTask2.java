package app.camera;

import com.valterix.app.camera.CameraConnectApActivity;

/**
 * Asks the activity's presenter to start connecting; does exactly what ConnectApRefreshTask does.
 */
public final class ConnectApRefreshTask2 implements Runnable {
    public final CameraConnectApActivity activity;

    public ConnectApRefreshTask2(CameraConnectApActivity cameraConnectApActivity) {
        this.activity = cameraConnectApActivity;
    }

    @Override
    public final void run() {
        CameraConnectApActivity cameraConnectApActivity = this.activity;
        ((CameraContract) cameraConnectApActivity.presenter).start();
    }
}
