/*
 * Runs one of five screen actions when a view is clicked, chosen by the kind number given at
 * construction. The stored target is cast to the screen type that kind expects, so a mismatched
 * pair throws ClassCastException on click. Kinds 0 to 3 each have their own branch, and any other
 * kind falls through to the camera-settings dialog branch.
 */
package app.camera;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.app.camera.CameraConnectStaActivity;
import com.valterix.app.camera.QRScanActivity;
import com.valterix.app.gallery.TimeSliceActivity;
import com.valterix.app.mine.DevelopActivity;
import com.valterix.view.CameraSettingsDialogView;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public ActionClickListener(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0:
                CameraConnectStaActivity cameraConnectStaActivity = (CameraConnectStaActivity) callback;
                // Opens the system Wi-Fi settings screen through its public intent action.
                cameraConnectStaActivity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                break;
            case 1:
                QRScanActivity qRScanActivity = (QRScanActivity) callback;
                qRScanActivity.permissionLauncher.launch("image/*");
                break;
            case 2:
                TimeSliceActivity timeSliceActivity = (TimeSliceActivity) callback;
                int i3 = TimeSliceActivity.defaultMode;
                // Rebuilds the display list first, then hides the options panel with INVISIBLE,
                // which keeps its layout space.
                timeSliceActivity.rebuildDisplayList();
                timeSliceActivity.binding.optionsPanel.setVisibility(View.INVISIBLE);
                break;
            case 3:
                DevelopActivity developActivity = (DevelopActivity) callback;
                // Toggles the debug panel; hiding uses INVISIBLE, so the panel keeps its
                // layout space.
                if (developActivity.binding.rightLayout.getVisibility() == View.VISIBLE) {
                    developActivity.binding.rightLayout.setVisibility(View.INVISIBLE);
                } else {
                    developActivity.binding.rightLayout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                CameraSettingsDialogView cameraSettingsDialogView = (CameraSettingsDialogView) callback;
                CameraSettingsDialogView.CameraSettingsListener cameraSettingsListener = cameraSettingsDialogView.listener;
                if (cameraSettingsListener != null) {
                    // The listener is assumed to be a RemarkPayload; its entity is passed as the
                    // serializable "extra" argument to the /app/camera_qrcode route.
                    RemarkPayload remarkPayload = (RemarkPayload) cameraSettingsListener;
                    ARouter.getInstance().build("/app/camera_qrcode").withSerializable("extra", remarkPayload.entity).navigation();
                }
                // Runs whether or not a listener was set, so the dialog hides even when navigation
                // is skipped.
                cameraSettingsDialogView.rootLayout.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
