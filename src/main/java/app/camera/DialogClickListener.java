/*
 * Click handler with two cases picked by `action`: 0 closes the camera detail screen, and any
 * other value acts as a dialog's negative button.
 */
package app.camera;

import android.view.View;

import com.valterix.app.camera.CameraDetailActivity;
import com.valterix.view.HiDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public DialogClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                final CameraDetailActivity activity = ((CameraDetailActivity) target);
                activity.finish();
                break;
            }
            default: {
                final HiDialog dialog = ((HiDialog) target);
                // The dialog is dismissed only when it is marked dismissible. The negative
                // listener, if set, runs after that with the same clicked view.
                if (dialog.dismissible) {
                    dialog.dismiss();
                }
                if (dialog.negativeListener != null) {
                    dialog.negativeListener.onClick(v);
                }
                break;
            }
        }
    }
}
