/*
 * Handles the server reply to a camera reorder request. On success, each camera's sort value
 * becomes its index in the list, the camera is saved to DeviceRepository, and then loading and
 * progress are hidden. On error, the exception message is shown as an alert and loading is hidden.
 */
package app.camera;

import app.http.ApiCallback;
import app.ui3.BasePresenter;

import com.valterix.entity.BaseEntity;
import com.valterix.entity.CameraEntity;
import com.valterix.model.DeviceRepository;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SaveSortCallback extends ApiCallback<BaseEntity> {
    public final CameraPresenter2 presenter;
    public final List cameras;

    public SaveSortCallback(CameraPresenter2 presenter, BasePresenter target,
                     ArrayList cameras) {
        super(target);
        this.presenter = presenter;
        this.cameras = cameras;
    }

    @Override
    public final void onSuccess(BaseEntity result) {
        // Local sort values are written only here, after the server accepts the order. The error
        // path writes none.
        for (int i = 0; i < cameras.size(); i++) {
            CameraEntity camera = (CameraEntity) cameras.get(i);
            camera.setSort(i);
            DeviceRepository.INSTANCE.saveCamera(camera);
        }
        presenter.getView().hideLoading();
        presenter.getView().hideProgress();
    }

    @Override
    public final void onError(IOException exception, BaseEntity result) {
        presenter.getView().showAlert(exception.getMessage(), false);
        presenter.getView().hideLoading();
    }
}
