/*
 * Handles toolbar and secondary actions, with the kind choosing the target activity. Kind 0
 * cancels provisioning and hides its panel, and kind 1 closes the remark screen. Kind 2 lowers the
 * time-slice count, and any other kind leaves drive upload through the sync screen's presenter.
 */
package app.camera;

import android.view.View;

import app.mine.logic.DriveSettingContract;

import com.valterix.app.camera.CameraConnectStaActivity;
import com.valterix.app.camera.CameraRemarkActivity;
import com.valterix.app.gallery.TimeSliceActivity;
import com.valterix.app.mine.AutoSyncDetailActivity;
import com.valterix.common.component.BaseActivity;

public final class ToolbarActionListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity target;

    public ToolbarActionListener(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                CameraConnectStaActivity activity = (CameraConnectStaActivity) target;
                // The presenter is cancelled before panelOne is hidden.
                activity.presenter.cancel();
                activity.binding.panelOne.setVisibility(View.INVISIBLE);
                return;
            }
            case 1: {
                CameraRemarkActivity activity = (CameraRemarkActivity) target;
                activity.finish();
                return;
            }
            case 2: {
                TimeSliceActivity activity = (TimeSliceActivity) target;
                int c = activity.maxCount - 1;
                // The count never drops below 8. For example, 9 becomes 8, but at 8 the new value
                // 7 is rejected and nothing changes.
                if (c >= 8) {
                    activity.maxCount = c;
                    activity.updating = false;
                    activity.binding.countText.setText("" + activity.maxCount);
                    activity.binding.countSeekBar.setProgress(activity.maxCount);
                }
                return;
            }
            default: {
                AutoSyncDetailActivity activity = (AutoSyncDetailActivity) target;
                // The activity's presenter must implement DriveSettingContract.
                DriveSettingContract presenter = (DriveSettingContract) activity.presenter;
                presenter.exitDriveUpload2();
                return;
            }
        }
    }
}
