/*
 * Posted task that calls isConnected on the presenter of the STA connect screen it was built with,
 * so that check runs whenever the task runs.
 */
package app.camera;

import com.valterix.app.camera.CameraConnectStaActivity;

public final class ActivityRefreshRunnable implements Runnable {

    public final CameraConnectStaActivity activity;

    @Override
    public final void run() {
        CameraConnectStaActivity sta = this.activity;
        sta.presenter.isConnected();
    }

    public ActivityRefreshRunnable(CameraConnectStaActivity cameraConnectStaActivity) {
        this.activity = cameraConnectStaActivity;
    }
}
