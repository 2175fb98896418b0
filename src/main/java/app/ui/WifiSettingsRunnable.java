package app.ui;

import android.content.Intent;

import com.valterix.view.PermissionDialog;

import razerdp.basepopup.BasePopupWindow;

public final class WifiSettingsRunnable implements Runnable {
    public final PermissionDialog dialog;

    @Override
    public final void run() {
        BasePopupWindow popup = this.dialog;
        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
        // Opens the system Wi-Fi settings screen. It is started through the dialog's context.
        popup.getContext().startActivity(intent);
    }

    public WifiSettingsRunnable(PermissionDialog dialog) {
        this.dialog = dialog;
    }
}
