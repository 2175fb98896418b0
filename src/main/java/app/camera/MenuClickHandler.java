/*
 * Click listener whose action chooses the screen it serves. Action 0 backs out of playback, action
 * 1 continues the account screen's navigation after login, and every other value opens an input
 * dialog on the share management screen for adding a share. The activity passed in must match the
 * action, since each case casts it. In the share case the suggested name is the user's name, or
 * their email when the name is empty, followed by the add-sharing text and the next share number.
 */
package app.camera;

import android.text.TextUtils;
import android.view.View;

import com.valterix.app.camera.CameraPlaybackActivity;
import com.valterix.app.mine.AccountActivity;
import com.valterix.app.mine.ShareManageActivity;
import com.valterix.common.component.BaseActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.UserKey;
import com.valterix.view.InputDialog;

import app.mine.logic.MultiDispatcher;
import app.mine.logic.ShareManageClickListener;

public final class MenuClickHandler implements View.OnClickListener {

    public final int action;
    public final BaseActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                final CameraPlaybackActivity playback = (CameraPlaybackActivity) this.activity;
                playback.onBackPressed();
                return;
            case 1:
                final AccountActivity acct = (AccountActivity) this.activity;
                int i = AccountActivity.DEFAULT_FLAG;
                acct.navigateAfterLogin();
                return;
            default:
                final ShareManageActivity sh = (ShareManageActivity) this.activity;
                int i2 = ShareManageActivity.DEFAULT_VALUE;
                String userName = AppKvStore.getUser(UserKey.NAME);
                if (TextUtils.isEmpty(userName)) {
                    userName = AppKvStore.getUser(UserKey.EMAIL);
                }
                // For example, a user name of "owner" with two existing shares gives "owner", then
                // the add-sharing text, then "3".
                String sb = new StringBuilder(userName).append(sh.getString(R.string.Add_sharing))
                        .append(sh.shares.size() + 1).toString();
                InputDialog inputDialog = new InputDialog(sh);
                sh.getString(2131886358);
                inputDialog.hint = sb;
                inputDialog.confirmListener = new ShareManageClickListener();
                // MultiDispatcher is built with the same text that is shown as the hint.
                inputDialog.resultCallback = new MultiDispatcher(sh, 0, sb);
                // The dialog is shown only after its hint and both listeners are set.
                inputDialog.showPopupWindow();
                return;
        }
    }

    public MenuClickHandler(BaseActivity baseActivity, int i2) {
        this.action = i2;
        this.activity = baseActivity;
    }
}
