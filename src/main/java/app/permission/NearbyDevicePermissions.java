/*
 * Runs an action only once the device meets every condition for nearby-device work.
 * requestNearbyDevicePermissions runs the action at once on HiScheduler.Main if
 * isNearbyDeviceReady holds. If not, the first call stores PERMISSION_REQUESTED and raises the
 * system prompt. Later calls show a PermissionDialog whose RecheckOnDismiss checks again when it
 * closes. WifiScanPermissions uses the same PERMISSION_REQUESTED key, so asking in either class
 * sends the other one straight to the dialog path.
 */
package app.permission;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.bluetooth.BluetoothManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import app.startup.GContextInitializer;
import app.util.DeviceUtils;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.common.util.HiScheduler;
import com.valterix.view.PermissionDialog;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public final class NearbyDevicePermissions {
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
            if (NearbyDevicePermissions.isNearbyDeviceReady(this.activity)) {
                // If any condition still fails when the dialog closes, for example Bluetooth is
                // still off, the action is dropped and nothing tries again.
                HiScheduler.Main.execute(this.onGranted);
            }
        }
    }

    /**
     * Returns true only when all of these hold: fine location permission, location services on,
     * Wi-Fi on, the Bluetooth adapter on, and, from API 31, BLUETOOTH_CONNECT.
     */
    public static boolean isNearbyDeviceReady(Activity activity) {
        boolean hasBluetoothConnect;
        boolean ready = true;
        boolean hasLocationPermission = ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == 0;
        boolean isLocationEnabled = DeviceUtils.isLocationEnabled();
        boolean isWifiEnabled = ((WifiManager) GContextInitializer.application.getSystemService("wifi")).isWifiEnabled();
        BluetoothManager bluetoothManager = (BluetoothManager) GContextInitializer.application.getSystemService("bluetooth");
        // A missing manager or adapter counts as Bluetooth off, so a device without Bluetooth is
        // never ready.
        boolean isEnabled = bluetoothManager != null && bluetoothManager.getAdapter() != null && bluetoothManager.getAdapter().isEnabled();
        // Below API 31 BLUETOOTH_CONNECT is not a runtime permission, so it is treated as granted.
        if (Build.VERSION.SDK_INT < 31) {
            hasBluetoothConnect = true;
        } else {
            hasBluetoothConnect = ContextCompat.checkSelfPermission(activity, "android.permission.BLUETOOTH_CONNECT") == 0;
        }
        if (!hasLocationPermission || !isLocationEnabled || !isWifiEnabled || !hasBluetoothConnect || !isEnabled) {
            ready = false;
        }
        return ready;
    }

    public static void requestNearbyDevicePermissions(Activity activity, Runnable runnable) {
        if (isNearbyDeviceReady(activity)) {
            HiScheduler.Main.execute(runnable);
            return;
        }
        String config = AppKvStore.getConfig(ConfigKey.PERMISSION_REQUESTED);
        if (!TextUtils.isEmpty(config)) {
            PermissionDialog permissionDialog = new PermissionDialog(activity);
            permissionDialog.setOnDismissListener(new RecheckOnDismiss(activity, runnable));
            permissionDialog.showPopupWindow();
            return;
        }
        AppKvStore.setConfig(ConfigKey.PERMISSION_REQUESTED, "1");
        ArrayList arrayList = new ArrayList();
        arrayList.add("android.permission.ACCESS_FINE_LOCATION");
        // From API 31 the prompt also asks for SCAN and ADVERTISE, although readiness checks only
        // CONNECT.
        if (Build.VERSION.SDK_INT >= 31) {
            arrayList.add("android.permission.BLUETOOTH_SCAN");
            arrayList.add("android.permission.BLUETOOTH_ADVERTISE");
            arrayList.add("android.permission.BLUETOOTH_CONNECT");
        }
        // The runnable is not run on this path. The result reaches the activity under code 10010.
        ActivityCompat.requestPermissions(activity, (String[]) arrayList.toArray(new String[0]), 10010);
    }
}
