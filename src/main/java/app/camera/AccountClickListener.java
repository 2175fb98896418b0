/*
 * Handles a click by acting on the target that kind selects. Kind 0 closes the camera view of a
 * DeviceConnectPresenter, and kind 1 tells an AccountActivity to move on after login. Any other
 * kind finishes the target Context, but only if it is a ViewHost. Each branch casts the target
 * without checking, so the kind passed in must match the type of the target.
 */
package app.camera;

import android.content.Context;
import android.view.View;

import app.ui3.ViewHost;

import com.valterix.app.mine.AccountActivity;

public final class AccountClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public AccountClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                DeviceConnectPresenter presenter = (DeviceConnectPresenter) target;
                CameraView view = (CameraView) presenter.getView();
                view.finish();
                return;
            }
            case 1: {
                AccountActivity activity = (AccountActivity) target;
                activity.navigateAfterLogin();
                return;
            }
            default: {
                Context context = (Context) target;
                // A Context that is not a ViewHost is left open, so for it the click has no
                // effect.
                if (context instanceof ViewHost) {
                    ((ViewHost) context).finish();
                }
                return;
            }
        }
    }
}
