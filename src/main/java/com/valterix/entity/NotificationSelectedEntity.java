/*
 * Holds two string lists, event and notify. They are stored and returned by reference, so changes
 * made through a returned list show in this object, and null stays null.
 */
package com.valterix.entity;

import java.io.Serializable;
import java.util.List;

public class NotificationSelectedEntity implements Serializable {
    private List<String> event;
    private List<String> notify;

    public List<String> getEvent() {
        return event;
    }

    public List<String> getNotify() {
        return notify;
    }

    public void setEvent(List<String> event) {
        this.event = event;
    }

    public void setNotify(List<String> notify) {
        this.notify = notify;
    }
}
