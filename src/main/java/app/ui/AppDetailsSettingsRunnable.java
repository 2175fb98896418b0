/*
 * Opens the system app-details settings screen for the app that owns the dialog's context. It
 * builds a "package:" URI from that context's package name and starts the screen from the same
 * context.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;

import com.valterix.view.PermissionDialog;

import razerdp.basepopup.BasePopupWindow;

public final class AppDetailsSettingsRunnable implements Runnable {
    public final PermissionDialog dialog;

    @Override
    public final void run() {
        BasePopupWindow popup = this.dialog;
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + popup.getContext().getPackageName()));
        popup.getContext().startActivity(intent);
    }

    public AppDetailsSettingsRunnable(PermissionDialog dialog) {
        this.dialog = dialog;
    }
}
