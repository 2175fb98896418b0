/*
 * Runs the stored action when the permission dialog closes, but only if the camera permission has
 * been granted by then. A dismissal without the grant does nothing.
 */
package app.permission;

import androidx.core.content.ContextCompat;
import android.app.Activity;

import razerdp.basepopup.BasePopupWindow;

public final class CameraPermissionDismissListener extends BasePopupWindow.OnDismissListener {
    public final Activity activity;
    public final Runnable onGranted;

    public CameraPermissionDismissListener(Activity activity2, Runnable runnable) {
        activity = activity2;
        onGranted = runnable;
    }

    @Override
    public final void onDismiss() {
        // 0 is PackageManager.PERMISSION_GRANTED. onGranted runs directly on the calling thread
        // here, not through HiScheduler.Main.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0) {
            onGranted.run();
        }
    }
}
