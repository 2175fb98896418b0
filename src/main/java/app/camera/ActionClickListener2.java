/*
 * Handles a click for several screens, with the kind picking how the target is cast. Kind 0 drives
 * the camera Wi-Fi connect screen according to which of its panels is visible. Kind 1 closes the
 * QR scanner, and kind 2 switches the time-slice screen back to view mode 0. Any other kind turns
 * down a permission dialog.
 */
package app.camera;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.util.DeviceUtils;

import com.valterix.app.camera.CameraConnectStaActivity;
import com.valterix.app.camera.QRScanActivity;
import com.valterix.app.gallery.TimeSliceActivity;
import com.valterix.view.PermissionRequestDialog;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                CameraConnectStaActivity activity = (CameraConnectStaActivity) target;
                // The panels are checked in this order: seven, then six, then five. Only the first
                // visible one acts, and if none is visible the click does nothing.
                if (activity.binding.panelSeven.getVisibility() == View.VISIBLE) {
                    activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                } else if (activity.binding.panelSix.getVisibility() == View.VISIBLE) {
                    // The SSID and password are read before the dialog is dismissed and the
                    // keyboard is hidden, and they are then handed to the presenter to connect.
                    String ssid = activity.binding.labelSix.getText().toString();
                    String password = activity.binding.inputField.getText().toString();
                    activity.dismissDialog();
                    View input = activity.binding.inputField;
                    InputMethodManager imm = (InputMethodManager) input.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The input method service may be missing, and then the keyboard step is
                    // skipped.
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                    }
                    activity.presenter.connect(ssid, password);
                } else if (activity.binding.panelFive.getVisibility() == View.VISIBLE) {
                    String ssid = activity.binding.labelThree.getText().toString();
                    String noConnect = activity.getString(2131886163);
                    // If the label still shows the resource text, the user is sent to the system
                    // Wi-Fi settings. Otherwise an error is shown that names the SSID the phone is
                    // on now.
                    if (ssid.equals(noConnect)) {
                        activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                    } else {
                        activity.showError(DeviceUtils.getWifiSsid(activity));
                    }
                }
                return;
            }
            case 1: {
                QRScanActivity activity = (QRScanActivity) target;
                activity.finish();
                return;
            }
            case 2: {
                TimeSliceActivity activity = (TimeSliceActivity) target;
                // updateTabs redraws the tabs from the new viewMode, so the field must be set
                // first.
                activity.viewMode = 0;
                activity.updateTabs();
                return;
            }
            default: {
                PermissionRequestDialog dialog = (PermissionRequestDialog) target;
                // The shared state is set to FALSE before dismissing, so whoever watches it sees
                // the request as refused.
                dialog.state.set(Boolean.FALSE);
                dialog.dismiss();
            }
        }
    }
}
