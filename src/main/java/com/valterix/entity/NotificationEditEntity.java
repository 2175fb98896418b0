/*
 * Pairs a uid with a NotificationSelectedEntity, whose event and notify string lists hold the
 * chosen options. Both values are set in the constructor and can be replaced through the setters.
 */
package com.valterix.entity;

import java.io.Serializable;

public class NotificationEditEntity implements Serializable {
    private String uid;
    private NotificationSelectedEntity selected;

    public NotificationEditEntity(String uid, NotificationSelectedEntity selected) {
        this.uid = uid;
        this.selected = selected;
    }

    public NotificationSelectedEntity getSelected() {
        return selected;
    }

    public String getUid() {
        return uid;
    }

    public void setSelected(NotificationSelectedEntity selected) {
        this.selected = selected;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
