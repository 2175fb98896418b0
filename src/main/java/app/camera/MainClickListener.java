/*
 * Handles clicks for the camera list, gallery, login, profile and password input screens, with the
 * kind picking the branch and how the target is cast. The camera list and profile branches check
 * for a stored token: if there is none, they open login with extra_continue "1". Kind 0 has three
 * outcomes in turn: leave edit mode, require login, or open the chat window. The default branch
 * flips a HiInput between showing and masking its text.
 */
package app.camera;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.app.gallery.GalleryHomeActivity;
import com.valterix.app.login.LoginActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.UserKey;
import com.valterix.model.DeviceRepository;
import com.valterix.view.HiInput;
import com.livechatinc.inappchat.ChatWindowActivity;

import java.util.ArrayList;
import java.util.Locale;

import app.gallery.ui.GalleryTabsFragment;
import app.mine.logic.MineFragment;
import app.mine.logic.ShareDetailPresenter2;

public final class MainClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MainClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                CameraListFragment fragment = (CameraListFragment) target;
                if (fragment.dragHelper.enabled) {
                    // Edit mode is closed first, and the list is then redrawn from the repository,
                    // so the unsaved drag order is thrown away.
                    fragment.setEditMode(false);
                    fragment.showCameras(DeviceRepository.INSTANCE.getCameraList(), false);
                } else if (TextUtils.isEmpty(AppKvStore.getUser(UserKey.TOKEN))) {
                    ARouter.getInstance().build("/app/login").withString("extra_continue", "1").navigation();
                } else {
                    String name = AppKvStore.getUser(UserKey.NAME);
                    String email = AppKvStore.getUser(UserKey.EMAIL);
                    Intent intent = new Intent(fragment.getActivity(), ChatWindowActivity.class);
                    Locale locale = Locale.getDefault();
                    String lang = locale.getLanguage();
                    String script = locale.getScript();
                    // The script is added unless it is empty or "Hans". For example, zh with Hant
                    // gives "zh-Hant", and zh with Hans stays "zh". Both contain "zh" and so get
                    // group "5", while "en" gets "4".
                    if (!TextUtils.isEmpty(script) && !"Hans".equals(script)) {
                        lang = lang + "-" + script;
                    }
                    // Chinese speakers go to a separate support group
                    intent.putExtra("KEY_GROUP_ID", lang.contains("zh") ? "5" : "4");
                    // The licence number is passed as this literal string.
                    intent.putExtra("KEY_LICENCE_NUMBER", "LIVECHAT_LICENCE_NUMBER");
                    intent.putExtra("KEY_VISITOR_NAME", name);
                    intent.putExtra("KEY_VISITOR_EMAIL", email);
                    fragment.startActivity(intent);
                }
                return;
            }
            case 1: {
                GalleryTabsFragment fragment = (GalleryTabsFragment) target;
                ArrayList list = fragment.getSelectedEntities();
                // An empty selection shows an alert and keeps edit mode on.
                if (list.isEmpty()) {
                    String text = fragment.getString(2131886529);
                    fragment.showAlert(text, false);
                } else {
                    GalleryHomeActivity activity = (GalleryHomeActivity) fragment.getActivity();
                    // Edit mode is turned off before the selected items are handed to the
                    // presenter.
                    activity.setEditMode(false);
                    fragment.presenter.showItems(list);
                }
                return;
            }
            case 2: {
                LoginActivity activity = (LoginActivity) target;
                activity.finish();
                return;
            }
            case 3: {
                MineFragment fragment = (MineFragment) target;
                if (TextUtils.isEmpty(AppKvStore.getUser(UserKey.TOKEN))) {
                    ARouter.getInstance().build("/app/login").withString("extra_continue", "1").navigation();
                } else {
                    // The profile fragment's presenter is cast to ShareDetailPresenter2, so the
                    // fragment must hold one.
                    ShareDetailPresenter2 presenter = (ShareDetailPresenter2) fragment.presenter;
                    presenter.loadUsers();
                }
                return;
            }
            default: {
                HiInput input = (HiInput) target;
                // hidden toggles visibility: true shows the value with a visible-password type,
                // false masks it.
                input.hidden = !input.hidden;
                if (input.hidden) {
                    // The icon and the input type change together, so the icon always matches the
                    // current state.
                    input.clearImage.setImageResource(2131689601);
                    input.valueInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    input.clearImage.setImageResource(2131689513);
                    input.valueInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // The cursor goes back to the end of the text after the input type changes.
                input.valueInput.setSelection(input.valueInput.getText().toString().length());
            }
        }
    }
}
