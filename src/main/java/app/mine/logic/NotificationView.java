package app.mine.logic;

import com.valterix.entity.NotificationSettingsEntity;

import app.ui3.ViewHost;

/**
 * Screen contract for notifications: the presenter hands it the fetched settings.
 */
public interface NotificationView extends ViewHost<NotificationPresenter> {
    void showSettings(NotificationSettingsEntity body);
}
