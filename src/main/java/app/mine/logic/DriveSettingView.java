/*
 * Screen contract for drive settings: the presenter hands it the fetched DriverEntity.
 */
package app.mine.logic;

import com.valterix.entity.DriverEntity;

import app.ui3.ViewHost;

public interface DriveSettingView extends ViewHost<DriveSettingContract> {
    void showDriveSetting(DriverEntity body);
}
