/*
 * Builds a checklist popup. Each showPopupWindow clears the panel and adds one row per enabled
 * flag, in the order camera, location permission, location service, Wi-Fi, Bluetooth, with each
 * state read at that moment. addRow inflates a row and sets its icon from the granted flag. Only
 * for missing items does it wire a tap to the settings Runnable, wrapped in ShowTask. A caller
 * hides a row by clearing its show flag before showing the dialog.
 */
package com.valterix.view;

import android.Manifest;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valterix.cam3.R;

import app.camera.StepClickListener;
import app.ui.AppDetailsSettingsRunnable;
import app.ui.BluetoothSettingsRunnable;
import app.ui.DialogActionRunnable;
import app.ui.WifiSettingsRunnable;
import app.util.DeviceUtils;
import razerdp.basepopup.BasePopupWindow;

/**
 * Lists what the app still lacks (camera or location permission, location, Wi-Fi, Bluetooth),
 * each row with its state; a tap opens the matching system settings. Rows come from the show*
 * flags.
 */
public class PermissionDialog extends BasePopupWindow {
    public boolean showCamera = true;
    public boolean showWifi = true;
    public boolean showBluetooth = true;
    public boolean showLocationService = true;
    public boolean showLocationPermission = true;

    public PermissionDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_permission);
    }

    @Override
    public void showPopupWindow() {
        Context context = getContext();
        ViewGroup panel = findViewById(R.id.layoutPanel);
        // Clearing first stops rows piling up when the same dialog is shown again, and it
        // refreshes every state.
        panel.removeAllViews();
        // A permission counts as held when checkSelfPermission returns 0, which is
        // PackageManager.PERMISSION_GRANTED.
        if (showCamera) {
            addRow(panel, R.string.permission_camera_title, R.string.permission_camera_content,
                    ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == 0, new AppDetailsSettingsRunnable(this));
        }
        if (showLocationPermission) {
            addRow(panel, R.string.grant_location, R.string.grant_location_prompt,
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == 0, new AppDetailsSettingsRunnable(this));
        }
        if (showLocationService) {
            addRow(panel, R.string.turnon_location, R.string.turnon_location_prompt, DeviceUtils.isLocationEnabled(), new DialogActionRunnable(this, 0));
        }
        if (showWifi) {
            // WifiManager comes from the application context. The row shows whether Wi-Fi is
            // switched on, not whether it is connected.
            addRow(panel, R.string.turnon_wifi, R.string.turnon_wifi_prompt,
                    ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).isWifiEnabled(), new WifiSettingsRunnable(this));
        }
        if (showBluetooth) {
            // The row shows as missing on a device with no Bluetooth manager or adapter, and also
            // when the adapter is switched off.
            BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            addRow(panel, R.string.permission_bluetooth_title, R.string.permission_bluetooth_content,
                    bluetoothManager != null && bluetoothManager.getAdapter() != null && bluetoothManager.getAdapter().isEnabled(), new BluetoothSettingsRunnable(this));
        }
        // Close only dismisses the popup; nothing is reported back.
        findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
        super.showPopupWindow();
    }

    private void addRow(ViewGroup panel, int title, int content, boolean granted, Runnable settings) {
        // Inflated with attachToRoot false so the panel's layout params apply, then added to the
        // panel explicitly at the end.
        View row = LayoutInflater.from(getContext()).inflate(R.layout.item_permission, panel, false);
        ((TextView) row.findViewById(R.id.tvTitle)).setText(title);
        ((TextView) row.findViewById(R.id.tvContent)).setText(content);
        ((ImageView) row.findViewById(R.id.ivState)).setImageResource(granted ? R.mipmap.ic_permission_grant : R.mipmap.ic_permission_miss);
        // Rows that are already granted get no click listener, so tapping them does nothing.
        if (!granted) {
            row.setOnClickListener(new StepClickListener(new ShowTask(settings), 3));
        }
        panel.addView(row);
    }

    /** A row's settings action, run on the main thread by StepClickListener. */
    public static final class ShowTask {
        public final Runnable runnable;

        public ShowTask(Runnable runnable) {
            this.runnable = runnable;
        }
    }
}
