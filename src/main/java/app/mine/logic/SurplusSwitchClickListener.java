/*
 * Click handler for the other drive switch: sends its type as the first setting and keeps the
 * entity's current surplus-shortage value as the second.
 */
package app.mine.logic;

import android.view.View;

import com.valterix.app.mine.AutoSyncDetailActivity;
import com.valterix.entity.DriverEntity;

public final class SurplusSwitchClickListener implements View.OnClickListener {
    public final AutoSyncDetailActivity activity;
    public final int type;
    public final DriverEntity entity;
    public SurplusSwitchClickListener(int type, AutoSyncDetailActivity activity, DriverEntity entity) {
        this.activity = activity;
        this.type = type;
        this.entity = entity;
    }
    @Override
    public void onClick(View v) {
        // Reuses the current surplus value so only the first setting changes.
        activity.presenter.switchDriveSetting(type, entity.getSurplus_shortage_notify());
    }
}
