/*
 * Actions a drive-setting screen can ask for: leave upload, toggle one camera, change both
 * switches.
 */
package app.mine.logic;

import com.valterix.entity.DriverCameraEntity;

import app.ui3.Presenter;

public interface DriveSettingContract extends Presenter<DriveSettingView> {
    void exitDriveUpload2();

    void toggleCamera(DriverCameraEntity camera);

    void switchDriveSetting(int gear, int surplus);
}
