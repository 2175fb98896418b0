/*
 * Sends the tapped camera to the presenter reached through the adapter's owner, which flips that
 * camera's upload state and then reloads the settings.
 */
package app.mine.logic;

import android.view.View;

import com.valterix.app.mine.AutoSyncDetailActivity.CameraAdapter;
import com.valterix.entity.DriverCameraEntity;

public final class AutoSyncCameraClickListener implements View.OnClickListener {
    public final CameraAdapter owner;
    public final DriverCameraEntity camera;
    public AutoSyncCameraClickListener(CameraAdapter owner, DriverCameraEntity data) {
        this.owner = owner;
        this.camera = data;
    }

    @Override
    public void onClick(View v) {
        this.owner.owner.presenter.toggleCamera(camera);
    }
}
