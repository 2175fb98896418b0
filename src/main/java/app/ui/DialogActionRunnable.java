package app.ui;

import android.content.Intent;

import com.valterix.view.PermissionDialog;
import com.google.android.exoplayer2.ui.PlayerControlView;

import razerdp.basepopup.BasePopupWindow;

public final class DialogActionRunnable implements Runnable {
    public final int type;
    public final Object target;

    @Override
    public final void run() {
        // Type 0 expects a PermissionDialog and opens location settings. Any other type casts the
        // target to PlayerControlView, so a mismatched type and target throws ClassCastException.
        switch (this.type) {
            case 0: {
                BasePopupWindow dialog = (PermissionDialog) this.target;
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                dialog.d.startActivity(intent);
                break;
            }
            default:
                ((PlayerControlView) this.target).c();
                break;
        }
    }

    public DialogActionRunnable(Object object, int i) {
        this.type = i;
        this.target = object;
    }
}
