/*
 * Runs one of three deferred actions, chosen by kind. Kind 0 calls isConnected on a
 * station-connect activity's presenter, kind 1 finishes a push popup activity, and any other kind
 * opens the system app-details settings from a permission dialog. The target must match its kind's
 * type.
 */
package app.camera;

import android.content.Intent;
import android.net.Uri;

import com.valterix.app.camera.CameraConnectStaActivity;
import com.valterix.cam3.PopupPushActivity;
import com.valterix.view.PermissionDialog;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // The presenter is cast to ConnectView here, so it must implement that interface.
                CameraConnectStaActivity cameraConnectStaActivity = (CameraConnectStaActivity) obj;
                ((ConnectView) cameraConnectStaActivity.presenter).isConnected();
                break;
            case 1:
                PopupPushActivity popupPushActivity = (PopupPushActivity) obj;
                popupPushActivity.finish();
                break;
            default:
                PermissionDialog permissionDialog = (PermissionDialog) obj;
                // Opens the system app-details settings screen for the package of the dialog's
                // context, so the user can change permissions there.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + permissionDialog.getContext().getPackageName()));
                permissionDialog.getContext().startActivity(intent);
                break;
        }
    }
}
