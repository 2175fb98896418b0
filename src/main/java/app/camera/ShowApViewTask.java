package app.camera;

import android.view.View;

import com.valterix.app.camera.CameraConnectApActivity;

/**
 * Makes the action button visible; it touches views, so it must run on the UI
 * thread.
 */
public final class ShowApViewTask implements Runnable {
    public final CameraConnectApActivity activity;

    public ShowApViewTask(CameraConnectApActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.binding.actionButton.setVisibility(View.VISIBLE);
    }
}
