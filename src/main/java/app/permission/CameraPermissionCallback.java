/*
 * Handles the user's answer to a camera prompt in front of the QR scanner. A false answer does
 * nothing. On a true answer, a stored CAMERA_REQUESTED value means the camera was asked for
 * before, so a PermissionDialog is shown, and its dismiss listener runs onGranted if the
 * permission was granted by then. Otherwise the flag is stored and the system camera prompt is
 * raised.
 */
package app.permission;

import androidx.core.app.ActivityCompat;
import android.app.Activity;
import android.text.TextUtils;

import app.callback.Callback2;
import com.valterix.app.camera.QRScanActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.view.PermissionDialog;

import java.io.Serializable;
import java.util.ArrayList;

public final class CameraPermissionCallback implements Callback2 {
    public final Activity activity;
    public final Runnable onGranted;

    @Override
    public final void onResult(Serializable result) {
        if ((Boolean) result) {
            String config = AppKvStore.getConfig(ConfigKey.CAMERA_REQUESTED);
            Activity activity = this.activity;
            // Any non-empty stored value counts as asked before. The first pass stores "1" below,
            // so the second true answer takes the dialog branch.
            if (!TextUtils.isEmpty(config)) {
                // Asked before: show only the camera entry of the permission dialog
                PermissionDialog permissionDialog = new PermissionDialog(activity);
                permissionDialog.showCamera = true;
                permissionDialog.showWifi = false;
                permissionDialog.showBluetooth = false;
                permissionDialog.showLocationService = false;
                permissionDialog.showLocationPermission = false;
                permissionDialog.setOnDismissListener(new CameraPermissionDismissListener(activity, this.onGranted));
                permissionDialog.showPopupWindow();
                return;
            }
            // The flag is saved before the system prompt is shown.
            AppKvStore.setConfig(ConfigKey.CAMERA_REQUESTED, "1");
            ArrayList arrayList = new ArrayList();
            arrayList.add("android.permission.CAMERA");
            // The system's answer reaches the activity's onRequestPermissionsResult with code
            // 10010. onGranted is not run on this path.
            ActivityCompat.requestPermissions(activity, (String[]) arrayList.toArray(new String[0]), 10010);
        }
    }

    public CameraPermissionCallback(Activity activity2, QRScanActivity.CameraGrantedRunnable onGranted2) {
        activity = activity2;
        onGranted = onGranted2;
    }
}
