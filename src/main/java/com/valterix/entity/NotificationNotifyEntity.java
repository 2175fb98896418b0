package com.valterix.entity;

/**
 * Labels of the two notification channels.
 */
public class NotificationNotifyEntity {
    private String email;
    private String app;

    public String getEmail() {
        return email;
    }

    public String getApp() {
        return app;
    }
}
