/*
 * Handles two clicks. Kind 0 saves the order of the user's own cameras in the camera list, but
 * only in edit mode. Any other kind records that the user agreed to the privacy terms on the login
 * screen and then carries on with startup.
 */
package app.camera;

import android.app.Application;
import android.view.View;

import com.valterix.app.login.LoginActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.entity.CameraEntity;

import java.util.ArrayList;

import app.startup.GContextInitializer;
import app.startup.InitTask;
import app.startup.InitializerRegistry;
import app.util.AppHandler;

public final class LoginClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public LoginClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                CameraListFragment fragment = (CameraListFragment) target;
                // Outside edit mode there is nothing to save, so the click is ignored.
                if (fragment.dragHelper.enabled) {
                    ArrayList<CameraEntity> list = new ArrayList<>();
                    // Only the user's own cameras, which come first, are sent.
                    for (int i = 0; i < fragment.dragHelper.sortableCount; i++) {
                        CameraEntity entity = (CameraEntity) fragment.entities.get(i);
                        list.add(entity);
                    }
                    // No update is sent when the user has no camera.
                    if (!list.isEmpty()) {
                        fragment.presenter.updateCameraList(list);
                    }
                }
                return;
            }
            default: {
                LoginActivity activity = (LoginActivity) target;
                InitializerRegistry registry = InitializerRegistry.INSTANCE;
                Application application = GContextInitializer.application;
                // App initialization is posted to run one second later on the shared handler, not
                // in this click.
                AppHandler.handler.postDelayed(new InitTask(registry, 0, application), 1000L);
                // The agreement is saved to the store before the in-memory flag and icon change,
                // so it lasts after a restart.
                AppKvStore.setConfig(ConfigKey.PRIVACY_AGREE, "1");
                activity.privacyAgreed = true;
                activity.updatePrivacyIcon();
                // The update check starts only after agreement has been recorded.
                activity.presenter.checkUpdate();
            }
        }
    }
}
