/*
 * Shared click listener whose action chooses what a click does. Action 0 backs out of the playback
 * screen, action 1 logs out through the account screen's presenter, and every other value runs the
 * confirm step of an InputDialog. target must have the type its action expects, or the cast throws
 * ClassCastException on click.
 */
package app.camera;

import android.view.View;

import com.valterix.app.camera.CameraPlaybackActivity;
import com.valterix.app.mine.AccountActivity;
import com.valterix.common.component.BaseActivity;
import com.valterix.view.InputDialog;

import app.mine.logic.AccountPresenter;

public final class DialogClickListener2 implements View.OnClickListener {
    public final Object target;

    public final int action;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                CameraPlaybackActivity playback = (CameraPlaybackActivity) target;
                playback.onBackPressed();
                return;
            case 1:
                // The screen's presenter is cast to AccountPresenter, so the account screen must
                // hold that presenter type by the time of the click.
                BaseActivity account = (AccountActivity) target;
                int i = AccountActivity.DEFAULT_FLAG;
                ((AccountPresenter) account.presenter).logout();
                return;
            default:
                // This branch covers every action other than 0 and 1, for example 2 or -1.
                InputDialog inputDialog = (InputDialog) target;
                // dismiss() is called only when outsideCancelable is set. The confirm listener then runs
                // either way if one is set.
                if (inputDialog.outsideCancelable) {
                    inputDialog.dismiss();
                }
                View.OnClickListener onClickListener = inputDialog.confirmListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
        }
    }

    public DialogClickListener2(Object obj, int i) {
        this.action = i;
        target = obj;
    }
}
