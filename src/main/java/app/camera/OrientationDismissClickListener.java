package app.camera;

import android.app.Activity;
import android.view.View;

import com.valterix.app.camera.CameraPlaybackActivity;
import com.valterix.view.PermissionDialog;

import razerdp.basepopup.BasePopupWindow;

/**
 * Action 0 turns the playback activity to landscape (0 is SCREEN_ORIENTATION_LANDSCAPE). Any other
 * action dismisses the permission dialog. The target type must match the action.
 */
public final class OrientationDismissClickListener implements View.OnClickListener {
    public final Object target;

    public final int action;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Activity activity = (CameraPlaybackActivity) this.target;
                activity.setRequestedOrientation(0);
                return;
            default:
                BasePopupWindow dialog = (PermissionDialog) this.target;
                dialog.dismiss();
                return;
        }
    }

    public OrientationDismissClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }
}
