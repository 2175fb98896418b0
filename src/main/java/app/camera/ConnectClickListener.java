/*
 * Runs one of three actions on click, chosen by kind. Kind 0 hides a connect activity's action
 * button and asks its presenter to start, kind 1 selects the second gallery tab, and any other
 * kind submits a new nickname. The target must match the screen type its kind expects.
 */
package app.camera;

import android.text.TextUtils;
import android.view.View;

import com.valterix.app.camera.CameraConnectApActivity;
import com.valterix.app.mine.NicknameActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.UserKey;
import com.valterix.config.Api;

import app.gallery.ui.GalleryTabsFragment;
import app.http.RetrofitManager;
import app.mine.logic.NicknameCallback2;
import app.ui3.BasePresenter;

public final class ConnectClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ConnectClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                CameraConnectApActivity cameraConnectApActivity = (CameraConnectApActivity) obj;
                // Hides the button with INVISIBLE, keeping its layout space, before the presenter
                // starts.
                cameraConnectApActivity.binding.actionButton.setVisibility(View.INVISIBLE);
                ((CameraContract) cameraConnectApActivity.presenter).start();
                break;
            case 1:
                GalleryTabsFragment galleryTabsFragment = (GalleryTabsFragment) obj;
                int i3 = GalleryTabsFragment.DEFAULT_TAB;
                galleryTabsFragment.selectTab(1);
                break;
            default:
                NicknameActivity nicknameActivity = (NicknameActivity) obj;
                int i4 = NicknameActivity.CLASS_INIT;
                String string = nicknameActivity.binding.searchInput.getText().toString();
                // If the input is empty, the field's hint text is shown as the alert and no
                // request is sent.
                if (TextUtils.isEmpty(string)) {
                    nicknameActivity.showAlert(nicknameActivity.binding.searchInput.getHint().toString(), false);
                } else {
                    // Shows loading, then sends the edit asynchronously with enqueue.
                    // NicknameCallback2 gets the activity, its presenter and the new name to
                    // handle the reply.
                    nicknameActivity.showLoading();
                    // Stored age and sex are sent unchanged alongside the new name. Note the
                    // argument order: name, sex, age.
                    String user = AppKvStore.getUser(UserKey.AGE);
                    String user2 = AppKvStore.getUser(UserKey.SEX);
                    ((Api) RetrofitManager.getService(Api.class)).editUserInfo(string, user2, user).enqueue(new NicknameCallback2(nicknameActivity, (BasePresenter) nicknameActivity.presenter, string));
                }
                break;
        }
    }
}
