/*
 * Loads and edits the drive-upload settings shown by a DriveSettingView. onStart fetches the
 * settings and hands them to the view. Camera toggles and switch changes each send one request
 * and, on success, call onStart again so the screen shows what the server now holds. Each request
 * shows the loading indicator first and hides it on error, where the error message is shown as an
 * alert.
 */
package app.mine.logic;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.config.Api;
import com.valterix.entity.BaseEntity;
import com.valterix.entity.DriverCameraEntity;
import com.valterix.entity.DriverEntity;

import app.http.ApiCallback;
import app.http.RetrofitManager;
import app.ui3.BasePresenter;

import java.io.IOException;

public final class DriveSettingPresenter extends BasePresenter<DriveSettingView> implements DriveSettingContract {
    @Override
    public void onStart() {
        // Marks the presenter as started; the flag is set on every call, including the reloads
        // after an edit.
        started = true;
        getView().showLoading();
        // Loading stays visible until this call ends either way, so edits that chain into onStart
        // keep one indicator up through the reload.
        RetrofitManager.getService(Api.class).getDriveSetting().enqueue(new ApiCallback<DriverEntity>(this) {
            @Override
            public void onSuccess(DriverEntity body) {
                getView().hideLoading();
                getView().showDriveSetting(body);
            }

            @Override
            public void onError(IOException e, DriverEntity body) {
                getView().hideLoading();
                getView().showAlert(e.getMessage(), false);
            }
        });
    }

    @Override
    public void toggleCamera(DriverCameraEntity camera) {
        getView().showLoading();
        // The request carries the desired state, the opposite of what the entity reports now: an
        // open camera is sent 0, a closed one 1.
        boolean toOpen = !camera.isOpen();
        RetrofitManager.getService(Api.class).editCameraUploadStatus(camera.getSn(), toOpen ? 1 : 0).enqueue(new ApiCallback<BaseEntity>(this) {
            @Override
            public void onSuccess(BaseEntity body) {
                // Checked against the same camera object; this code does not change its isOpen, so
                // the alert appears when the request asked to open the camera.
                if (!camera.isOpen()) {
                    getView().showAlert(getString2(2131886138), true);
                }
                // onStart shows loading again and hides it when the reload finishes, so
                // hideLoading is not needed here.
                onStart();
            }

            @Override
            public void onError(IOException e, BaseEntity body) {
                getView().hideLoading();
                getView().showAlert(e.getMessage(), false);
            }
        });
    }

    @Override
    public void exitDriveUpload2() {
        getView().showLoading();
        RetrofitManager.getService(Api.class).exitDriveUpload().enqueue(new ApiCallback<BaseEntity>(this) {
            @Override
            public void onSuccess(BaseEntity body) {
                getView().hideLoading();
                ARouter.getInstance().build("/app/auto_sync_login").navigation();
                getView().finish();
            }

            @Override
            public void onError(IOException e, BaseEntity body) {
                getView().hideLoading();
                getView().showAlert(e.getMessage(), false);
            }
        });
    }

    @Override
    public void switchDriveSetting(int gear, int surplus) {
        getView().showLoading();
        RetrofitManager.getService(Api.class).editDriveSettingSwitch(gear, surplus).enqueue(new ApiCallback<BaseEntity>(this) {
            @Override
            public void onSuccess(BaseEntity body) {
                onStart();
            }

            @Override
            public void onError(IOException e, BaseEntity body) {
                getView().hideLoading();
                getView().showAlert(e.getMessage(), false);
            }
        });
    }
}
