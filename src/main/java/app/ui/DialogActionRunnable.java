/*
 * Runnable that acts on an integer type code fixed at construction. Only type 0 does anything: it
 * starts the system location-source settings from the dialog's context.
 */
package app.ui;

import android.content.Intent;

import com.valterix.view.PermissionDialog;

import razerdp.basepopup.BasePopupWindow;

public final class DialogActionRunnable implements Runnable {
    public final int type;
    public final Object target;

    @Override
    public final void run() {
        // Type 0 expects a PermissionDialog and opens location settings.
        switch (this.type) {
            case 0: {
                BasePopupWindow dialog = (PermissionDialog) this.target;
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                dialog.getContext().startActivity(intent);
                break;
            }
        }
    }

    /**
     * The target comes first and the type second; any type other than 0 makes run do nothing.
     */
    public DialogActionRunnable(Object object, int i) {
        this.type = i;
        this.target = object;
    }
}
