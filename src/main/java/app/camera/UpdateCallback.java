/*
 * Handles the server reply to a camera removal request and counts down a CountDownLatch on both
 * outcomes. On success, the camera is removed from DeviceRepository and the view is redrawn from
 * the repository's list. On error, the exception message is shown as an alert.
 */
package app.camera;

import app.http.ApiCallback;

import com.valterix.entity.BaseEntity;
import com.valterix.entity.CameraEntity;
import com.valterix.model.DeviceRepository;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

public final class UpdateCallback extends ApiCallback<BaseEntity> {
    public final CameraPresenter2 presenter;
    public final CameraEntity cameraEntity;
    public final CountDownLatch latch;

    public UpdateCallback(CameraPresenter2 presenter, CameraPresenter2 target,
                         CameraEntity cameraEntity, CountDownLatch latch) {
        super(target);
        this.presenter = presenter;
        this.cameraEntity = cameraEntity;
        this.latch = latch;
    }

    @Override
    public final void onSuccess(BaseEntity result) {
        CameraListView view = presenter.getView();
        view.hideLoading();
        DeviceRepository repository = DeviceRepository.INSTANCE;
        repository.removeCamera(cameraEntity);
        CameraListView view2 = presenter.getView();
        DeviceRepository repository2 = DeviceRepository.INSTANCE;
        view2.showCameras(repository2.getCameraList(), false);
        // The count-down comes last, after the repository and view updates, so a thread waiting on
        // the latch resumes only once the removal has been applied locally.
        latch.countDown();
    }

    @Override
    public final void onError(IOException exception, BaseEntity result) {
        presenter.getView().hideLoading();
        presenter.getView().showAlert(exception.getMessage(), false);
        // The error path also counts down, so a waiting thread is released even when the request
        // fails.
        latch.countDown();
    }
}
