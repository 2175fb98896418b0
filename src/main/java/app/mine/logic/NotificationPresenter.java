/*
 * Presenter contract for the notification screen: saves the chosen notification settings.
 */
package app.mine.logic;

import com.valterix.entity.NotificationSelectedEntity;

import app.ui3.Presenter;

public interface NotificationPresenter extends Presenter<NotificationView> {
    void saveSelection(NotificationSelectedEntity selectedSettings);
}
