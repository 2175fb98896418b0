/*
 * Fills the "mine" screen. onStart shows cached user values at once, refreshes the user from the
 * server, and decides whether the message marker shows. loadUsers chooses between the auto-sync
 * detail and login routes, and addUser checks for a newer app build.
 */
package app.mine.logic;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.app.MainActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.UserKey;
import com.valterix.config.Api;
import com.valterix.config.Res;
import com.valterix.entity.DriverEntity;
import com.valterix.entity.MessageEntity;
import com.valterix.entity.MessageListEntity;
import com.valterix.entity.UpdateEntity;
import com.valterix.entity.UpdateListEntity;
import com.valterix.entity.UserEntity;
import com.valterix.view.UpdateDialog;

import app.http.ApiCallback;
import app.http.RetrofitManager;
import app.startup.GContextInitializer;
import app.ui3.BasePresenter;
import app.util.DeviceUtils;

import java.io.IOException;

public final class MinePresenter extends BasePresenter<ShareDetailView> implements ShareDetailPresenter2 {

    @Override
    public void onStart() {
        started = true;
        // The cached values go to the view before any request, so the screen is filled even if the
        // user-info call fails.
        String email = AppKvStore.getUser(UserKey.EMAIL);
        String name = AppKvStore.getUser(UserKey.NAME);
        getView().showWarning(email);
        getView().showError(name);
        getView().showInfo(DeviceUtils.getVersionName(getView().getHostContext()));
        // Success overwrites the cached name, age range and user id, then shows the new name;
        // failure is ignored and the cached values stay.
        RetrofitManager.getService(Api.class).getUserInfo().enqueue(new ApiCallback<UserEntity>(this) {
            @Override
            public void onSuccess(UserEntity body) {
                AppKvStore.setUser(UserKey.NAME, body.getNick_name());
                AppKvStore.setUser(UserKey.AGE, body.getAge_range());
                AppKvStore.setUser(UserKey.UID, body.getUsers_id());

                getView().showError(body.getNick_name());
            }

            @Override
            public void onError(IOException e, UserEntity body) {

            }
        });

        // The host context must be a MainActivity with a tab at index 2, whose right spot is read
        // here.
        MainActivity activity = (MainActivity) getView().getHostContext();
        View tipView = activity.getTabLayout().getTabAt(2).getRightSpot();
        // Starts from the current marker: on only if it is visible and debug mode is off; the
        // message list below then overrides it.
        getView().setLoading(tipView.getVisibility() == View.VISIBLE && !GContextInitializer.debugEnabled);
        RetrofitManager.getService(Api.class).getSiteMsg().enqueue(new ApiCallback<MessageListEntity>(this) {
            @Override
            public void onSuccess(MessageListEntity entity) {
                // The flag turns true at the first message with readStatus 0; no such message, or
                // a null list, passes false. A failed request leaves the earlier value.
                if (entity.getList() != null) {
                    boolean hasRead = false;
                    for (MessageEntity e : entity.getList()) {
                        if (e.getReadStatus() == 0) {
                            hasRead = true;
                            break;
                        }
                    }
                    getView().setLoading(hasRead);
                }else {
                    getView().setLoading(false);
                }
            }

            @Override
            public void onError(IOException e, MessageListEntity body) {
            }
        });
    }

    @Override
    public void loadUsers() {
        getView().showLoading();
        RetrofitManager.getService(Api.class).getDriveSetting().enqueue(new ApiCallback<DriverEntity>(this) {
            @Override
            public void onSuccess(DriverEntity body) {
                getView().hideLoading();
                ARouter.getInstance().build("/app/auto_sync_detail").navigation();
            }

            @Override
            public void onError(IOException e, DriverEntity body) {
                getView().hideLoading();
                ARouter.getInstance().build("/app/auto_sync_login").navigation();
            }
        });
    }

    @Override
    public void addUser() {
        getView().showLoading();
        RetrofitManager.getService(Res.class).latestAndroidApp().enqueue(new ApiCallback<UpdateListEntity>(this) {
            @Override
            public void onSuccess(UpdateListEntity body) {
                getView().hideLoading();
                // A non-null update entity opens the update dialog; null shows an alert instead.
                UpdateEntity entity = body.getUpdateEntity();
                if (entity != null) {
                    UpdateDialog dialog = new UpdateDialog(getView().getHostContext(), entity);
                    dialog.showPopupWindow();
                }else {
                    getView().showAlert(getString2(2131886455), true);
                }
            }

            @Override
            public void onError(IOException e, UpdateListEntity body) {
                getView().showAlert(e.getMessage(), false);
                getView().hideLoading();
            }
        });
    }
}
