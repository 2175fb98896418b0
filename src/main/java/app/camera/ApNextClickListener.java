/*
 * Click listener that ignores the clicked view and asks the CameraConnectApActivity presenter to
 * open the guide through openGuide.
 */
package app.camera;

import android.view.View;

import com.valterix.app.camera.CameraConnectApActivity;

public final class ApNextClickListener implements View.OnClickListener {
    public final CameraConnectApActivity activity;

    public ApNextClickListener(CameraConnectApActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.presenter.openGuide();
    }
}
