/*
 * Runs an action only when Wi-Fi scanning is possible: fine location permission granted, location
 * services on and Wi-Fi on. If these already hold, the action runs on HiScheduler.Main. If not,
 * the first call stores PERMISSION_REQUESTED and raises the system prompt. Later calls show a
 * PermissionDialog whose RecheckOnDismiss checks again on close. The key is shared with
 * NearbyDevicePermissions.
 */
package app.permission;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import app.startup.GContextInitializer;
import app.util.DeviceUtils;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.common.util.HiScheduler;
import com.valterix.view.PermissionDialog;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public final class WifiScanPermissions {
    // Checks the requirements again once the permission dialog is closed
    private static final class RecheckOnDismiss extends BasePopupWindow.OnDismissListener {
        private final Activity activity;
        private final Runnable onGranted;

        RecheckOnDismiss(Activity activity, Runnable runnable) {
            this.activity = activity;
            this.onGranted = runnable;
        }

        @Override
        public final void onDismiss() {
            // A dialog closed with, for example, Wi-Fi still off drops the action without another
            // try.
            if (WifiScanPermissions.isLocationAndWifiEnabled(this.activity)) {
                HiScheduler.Main.execute(this.onGranted);
            }
        }
    }

    public static boolean isLocationAndWifiEnabled(Activity activity) {
        boolean hasLocationPermission = ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == 0;
        boolean isLocationEnabled = DeviceUtils.isLocationEnabled();
        boolean isWifiEnabled = ((WifiManager) GContextInitializer.application.getSystemService("wifi")).isWifiEnabled();
        // Each condition can block on its own. With the permission granted and Wi-Fi on but
        // location services off, the result is false.
        if (!hasLocationPermission || !isLocationEnabled || !isWifiEnabled) {
            return false;
        }
        return true;
    }

    public static void requestWifiScanPermissions(Activity activity, Runnable runnable) {
        if (isLocationAndWifiEnabled(activity)) {
            HiScheduler.Main.execute(runnable);
            return;
        }
        // Any non-empty value, whether stored here or by NearbyDevicePermissions, leads to the
        // dialog.
        String config = AppKvStore.getConfig(ConfigKey.PERMISSION_REQUESTED);
        if (!TextUtils.isEmpty(config)) {
            PermissionDialog permissionDialog = new PermissionDialog(activity);
            permissionDialog.setOnDismissListener(new RecheckOnDismiss(activity, runnable));
            permissionDialog.showPopupWindow();
            return;
        }
        // The flag is set before the prompt, so any later call shows the dialog instead.
        AppKvStore.setConfig(ConfigKey.PERMISSION_REQUESTED, "1");
        ArrayList arrayList = new ArrayList();
        arrayList.add("android.permission.ACCESS_FINE_LOCATION");
        // The runnable is not run here. The answer reaches the activity under code 10010.
        ActivityCompat.requestPermissions(activity, (String[]) arrayList.toArray(new String[0]), 10010);
    }
}
