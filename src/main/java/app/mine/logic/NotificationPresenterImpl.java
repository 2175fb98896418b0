/*
 * Loads and saves notification settings for a NotificationView. onStart fetches the settings and
 * shows them. saveSelection sends the selection with the stored user id and reloads on success, so
 * the view always shows the server's copy.
 */
package app.mine.logic;

import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.UserKey;
import com.valterix.config.Api;
import com.valterix.entity.BaseEntity;
import com.valterix.entity.NotificationEditEntity;
import com.valterix.entity.NotificationSelectedEntity;
import com.valterix.entity.NotificationSettingsEntity;

import app.http.ApiCallback;
import app.http.RetrofitManager;
import app.ui3.BasePresenter;

import java.io.IOException;

public final class NotificationPresenterImpl extends BasePresenter<NotificationView> implements NotificationPresenter {
    @Override
    public void saveSelection(NotificationSelectedEntity selectedSettings) {
        // The uid comes from the local store, so it is only as current as the last getUserInfo
        // that set it.
        String uid = AppKvStore.getUser(UserKey.UID);
        NotificationEditEntity entity = new NotificationEditEntity(uid, selectedSettings);
        // No loading indicator is shown before this request, though the error path hides it.
        RetrofitManager.getService(Api.class).editNotifySetting(entity).enqueue(new ApiCallback<BaseEntity>(this) {
            @Override
            public void onError(IOException e, BaseEntity body) {
                getView().showAlert(e.getMessage(), false);
                getView().hideLoading();
            }

            @Override
            public void onSuccess(BaseEntity body) {
                // Reloads instead of trusting the local selection; onStart shows loading and hides
                // it when the fetch ends.
                onStart();
            }
        });
    }

    @Override
    public void onStart() {
        started = true;
        getView().showLoading();
        RetrofitManager.getService(Api.class).getNotifySetting().enqueue(new ApiCallback<NotificationSettingsEntity>(this) {
            @Override
            public void onError(IOException e, NotificationSettingsEntity body) {
                getView().showAlert(e.getMessage(), false);
                getView().hideLoading();
            }

            @Override
            public void onSuccess(NotificationSettingsEntity body) {
                // Settings are shown before loading is hidden; on error only the alert and the
                // hide happen.
                getView().showSettings(body);
                getView().hideLoading();
            }
        });
    }
}
