/*
 * Click handler for CameraConnectApActivity that ignores which view was clicked and calls
 * openGuide on the activity's presenter.
 */
package app.camera;

import android.view.View;

import com.valterix.app.camera.CameraConnectApActivity;

public final class ApStartClickListener implements View.OnClickListener {
    public final CameraConnectApActivity activity;

    public ApStartClickListener(CameraConnectApActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.presenter.openGuide();
    }
}
