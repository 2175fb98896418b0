/*
 * Handles step and confirm clicks, with the kind choosing the target. Kind 0 retries provisioning
 * on the connect screen, and kind 1 saves a camera remark through the API. Kind 2 raises the
 * time-slice count, and any other kind runs a permission dialog task on the main scheduler.
 */
package app.camera;

import android.text.TextUtils;
import android.view.View;

import app.http.RetrofitManager;
import app.ui3.BasePresenter;

import com.valterix.app.camera.CameraConnectStaActivity;
import com.valterix.app.camera.CameraRemarkActivity;
import com.valterix.app.gallery.TimeSliceActivity;
import com.valterix.common.util.HiScheduler;
import com.valterix.config.Api;
import com.valterix.entity.UpdateCameraListEntity;
import com.valterix.view.PermissionDialog;

public final class StepClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public StepClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                CameraConnectStaActivity activity = (CameraConnectStaActivity) target;
                // The scan state is reset before the picked camera is provisioned again, and the
                // panel is hidden afterwards.
                activity.presenter.retry();
                activity.presenter.showItems(activity.permissions);
                activity.binding.panelOne.setVisibility(View.INVISIBLE);
                return;
            }
            case 1: {
                CameraRemarkActivity activity = (CameraRemarkActivity) target;
                String remark = activity.binding.searchInput.getText().toString();
                // An empty remark shows the field's hint as an alert and sends nothing.
                if (TextUtils.isEmpty(remark)) {
                    activity.showAlert(activity.binding.searchInput.getHint().toString(), false);
                } else if (activity.cameraEntity != null) {
                    activity.cameraEntity.setRemark(remark);
                    activity.showLoading();
                    // The remark is set on the entity before it is wrapped, so the request carries
                    // the new value. The callback gets both the activity and its presenter.
                    UpdateCameraListEntity entity = new UpdateCameraListEntity(activity.cameraEntity);
                    RetrofitManager.getService(Api.class).updateCamera(entity)
                            .enqueue(new RemarkCallback(activity, (BasePresenter) activity.presenter));
                } else {
                    activity.finish();
                }
                return;
            }
            case 2: {
                TimeSliceActivity activity = (TimeSliceActivity) target;
                // The count goes up by one but never past sourceCount. For example, 9 of 10
                // becomes 10, and 10 of 10 stays 10.
                activity.maxCount = Math.min(activity.maxCount + 1, activity.sourceCount);
                // updating is cleared before the text and seek bar are set to the new count.
                activity.updating = false;
                activity.binding.countText.setText("" + activity.maxCount);
                activity.binding.countSeekBar.setProgress(activity.maxCount);
                return;
            }
            default: {
                PermissionDialog.ShowTask task = (PermissionDialog.ShowTask) target;
                HiScheduler.Main.execute(task.runnable);
            }
        }
    }
}
