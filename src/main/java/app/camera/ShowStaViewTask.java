package app.camera;

import android.view.View;

import com.valterix.app.camera.CameraConnectStaActivity;

/**
 * Shows panelTwo on the STA screen; it touches views, so post it to the UI
 * thread.
 */
public final class ShowStaViewTask implements Runnable {
    public final CameraConnectStaActivity activity;

    public ShowStaViewTask(CameraConnectStaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.binding.panelTwo.setVisibility(View.VISIBLE);
    }
}
