package app.ui;

import android.content.Intent;

import com.valterix.view.PermissionDialog;

import razerdp.basepopup.BasePopupWindow;

public final class BluetoothSettingsRunnable implements Runnable {
    public final PermissionDialog dialog;

    @Override
    public final void run() {
        BasePopupWindow popup = this.dialog;
        // Opens the system Bluetooth settings screen. It is started through the dialog's context.
        Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
        popup.getContext().startActivity(intent);
    }

    public BluetoothSettingsRunnable(PermissionDialog dialog) {
        this.dialog = dialog;
    }
}
