/*
 * Completes the remark-saving request for CameraRemarkActivity. On error it hides loading and
 * shows the exception message, and the screen stays open. On success it copies the edited remark
 * onto the repository's stored camera with the same serial number, saves that record and finishes
 * the activity.
 */
package app.camera;

import com.valterix.app.camera.CameraRemarkActivity;
import com.valterix.entity.BaseEntity;
import com.valterix.entity.CameraEntity;
import com.valterix.model.DeviceRepository;

import app.http.ApiCallback;
import app.ui3.BasePresenter;

import java.io.IOException;

public final class RemarkCallback extends ApiCallback {
    public final CameraRemarkActivity activity;

    public RemarkCallback(CameraRemarkActivity activity, BasePresenter presenter) {
        super(presenter);
        this.activity = activity;
    }

    @Override
    public final void onError(IOException e, Object o) {
        BaseEntity bbox = (BaseEntity) o;
        CameraRemarkActivity activity = this.activity;
        activity.hideLoading();
        activity.showAlert(e.getMessage(), false);
    }

    @Override
    public final void onSuccess(Object o) {
        BaseEntity bbox = (BaseEntity) o;
        CameraRemarkActivity activity = this.activity;
        activity.hideLoading();
        CameraRemarkActivity activity0 = activity;
        DeviceRepository repo = DeviceRepository.INSTANCE;
        // The stored record is looked up by serial number instead of using activity.cameraEntity
        // itself, so the repository's own object receives the new remark.
        CameraEntity entity = repo.getCamera(activity.cameraEntity.getSn());
        if (entity != null) {
            entity.setRemark(activity.cameraEntity.getRemark());
        }
        repo.saveCamera(entity);
        activity0.finish();
    }
}
