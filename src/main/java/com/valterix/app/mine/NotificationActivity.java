/*
 * Displays notification settings. showSettings fills the texts for six event types and two notify
 * channels, then uses the selected key lists to set each row's check icon and install a toggle
 * listener through bindToggle. Finally it makes the content layout visible. Each
 * NotificationToggleListener receives the same list object that selectedSettings holds, not a copy
 * made here.
 */
package com.valterix.app.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valterix.common.component.BaseActivity;
import com.valterix.entity.NotificationEventEntity;
import com.valterix.entity.NotificationNotifyEntity;
import com.valterix.entity.NotificationSelectedEntity;
import com.valterix.entity.NotificationSettingsEntity;

import java.util.List;

import app.ui.binding.NotificationBinding;
import app.mine.logic.NotificationPresenter;
import app.mine.logic.NotificationPresenterImpl;
import app.mine.logic.NotificationToggleListener;
import app.mine.logic.NotificationView;

@Route(path = "/app/notification")
public class NotificationActivity extends BaseActivity<NotificationBinding, NotificationPresenter> implements NotificationView {
    public static final int DEFAULT_VALUE = 0;


    /**
     * Holds the last non-null selection passed to showSettings. It is null until one arrives.
     */
    public NotificationSelectedEntity selectedSettings;

    @Override
    public final ActivityInfo2 createInfo() {
        return new ActivityInfo2(NotificationBinding.class, NotificationPresenterImpl.class);
    }

    @Override
    public final void showSettings(NotificationSettingsEntity settings) {
        // Each section is skipped when null, leaving those texts as the layout had them.
        if (settings.getEvent() != null) {
            NotificationEventEntity event = settings.getEvent();
            binding.onlineText.setText(event.getOnline());
            binding.offlineText.setText(event.getOffline());
            binding.powerText.setText(event.getPowerDisconnectedAndConnected());
            binding.driveText.setText(event.getDriveSurplusShortage());
            binding.lowStorageText.setText(event.getLowStorage());
            binding.lowBatteryText.setText(event.getLowBattery());
        }
        if (settings.getNotify() != null) {
            NotificationNotifyEntity notify = settings.getNotify();
            binding.emailText.setText(notify.getEmail());
            binding.appText.setText(notify.getApp());
        }
        if (settings.getSelected() != null) {
            selectedSettings = settings.getSelected();
            NotificationSelectedEntity selected = settings.getSelected();
            // Keys are matched as exact strings such as "online" or "lowBattery". A key absent
            // from the list renders its row unchecked.
            if (selected.getEvent() != null) {
                List<String> list = selected.getEvent();
                boolean checked = list.contains("online");
                bindToggle(checked, "online", list, binding.onlineText, binding.onlineIcon, binding.onlineRow);
                checked = list.contains("offline");
                bindToggle(checked, "offline", list, binding.offlineText, binding.offlineIcon, binding.offlineRow);
                checked = list.contains("powerDisconnectedAndConnected");
                bindToggle(checked, "powerDisconnectedAndConnected", list, binding.powerText, binding.powerIcon, binding.powerRow);
                checked = list.contains("driveSurplusShortage");
                bindToggle(checked, "driveSurplusShortage", list, binding.driveText, binding.driveIcon, binding.driveRow);
                checked = list.contains("lowStorage");
                bindToggle(checked, "lowStorage", list, binding.lowStorageText, binding.lowStorageIcon, binding.lowStorageRow);
                checked = list.contains("lowBattery");
                bindToggle(checked, "lowBattery", list, binding.lowBatteryText, binding.lowBatteryIcon, binding.lowBatteryRow);
            }
            if (selected.getNotify() != null) {
                List<String> list = selected.getNotify();
                boolean checked = list.contains("email");
                bindToggle(checked, "email", list, binding.emailText, binding.emailIcon, binding.emailRow);
                checked = list.contains("app");
                bindToggle(checked, "app", list, binding.appText, binding.appIcon, binding.appRow);
            }
        }
        // The content is made visible even when every section was null, so any result from the
        // presenter reveals the screen.
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void initView() {
    }

    /**
     * Picks one of two check drawables from checked. It then installs a listener that captures
     * that state, the key, the shared list and the three views it may update.
     */
    public final void bindToggle(boolean checked, String key, List<String> list, TextView tvname, ImageView ivcheck,
                            View row) {
        if (checked) {
            ivcheck.setImageResource(2131689610);
        } else {
            ivcheck.setImageResource(2131689609);
        }
        // A new listener replaces any earlier one on the row, so calling showSettings again does
        // not stack handlers.
        row.setOnClickListener(new NotificationToggleListener(this, checked, list, key, tvname, ivcheck, row));
    }

}
