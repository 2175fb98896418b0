/*
 * Common shape of a device response: an action, a numeric code and a message. getData() returns
 * null here so that subclasses can override it with a typed payload.
 */
package com.valterix.model.ble.entity;

import java.io.Serializable;

public class BLEBaseEntity implements Serializable {
    private String action;
    private int code;
    private String message;

    public String getAction() {
        return action;
    }

    public int getCode() {
        return code;
    }

    /**
     * Subclasses override this with a narrower return type. Entities with no payload inherit null.
     */
    public Object getData() {
        return null;
    }

    public String getMessage() {
        return message;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
