package app.mine.logic;

import android.view.View;

import com.valterix.app.mine.AutoSyncDetailActivity;
import com.valterix.entity.DriverEntity;

/**
 * Listener for the shortage-notify switch on the drive setting screen (the auto-delete switch has
 * SurplusSwitchClickListener).
 */
public final class AutoDeleteSwitchListener implements View.OnClickListener {
    public final AutoSyncDetailActivity activity;
    public final DriverEntity entity;
    public final int type;

    public AutoDeleteSwitchListener(int type, AutoSyncDetailActivity activity, DriverEntity entity) {
        this.activity = activity;
        this.entity = entity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // The entity's auto-delete value goes first and type second, the reverse of
        // SurplusSwitchClickListener.
        activity.presenter.switchDriveSetting(entity.getAuto_deleted(), this.type);
    }
}
