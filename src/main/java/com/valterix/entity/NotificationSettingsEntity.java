/*
 * Response entity grouping the event options, the notify options and the current selection.
 * selected has the same type that NotificationEditEntity takes, so it can be passed straight into
 * one.
 */
package com.valterix.entity;

public class NotificationSettingsEntity extends BaseEntity {
    private NotificationEventEntity event;
    private NotificationNotifyEntity notify;
    private NotificationSelectedEntity selected;

    public NotificationEventEntity getEvent() {
        return event;
    }

    public NotificationNotifyEntity getNotify() {
        return notify;
    }

    public NotificationSelectedEntity getSelected() {
        return selected;
    }

    public void setEvent(NotificationEventEntity event) {
        this.event = event;
    }

    public void setNotify(NotificationNotifyEntity notify) {
        this.notify = notify;
    }

    public void setSelected(NotificationSelectedEntity selected) {
        this.selected = selected;
    }
}
