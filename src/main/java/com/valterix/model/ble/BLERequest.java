/*
 * Outgoing request that pairs an action name and uid with a data payload of any type, and turns
 * itself into a line-terminated JSON message in getBytes().
 */
package com.valterix.model.ble;

import app.util.JsonParser;

import java.io.Serializable;

public class BLERequest implements Serializable {
    private String   action;
    private String   uid;
    private Object   data;


    public BLERequest(String action, String uid, Object data){
        this.action = action;
        this.uid = uid;
        this.data = data;
    }

    public String getAction() {
        return action;
    }

    public Object getData() {
        return data;
    }

    public String getUid() {
        return uid;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * JsonParser.gson serializes this object to JSON, then CR LF is appended so every message ends
     * with a line break. The text is encoded with the platform default charset.
     */
    public byte[] getBytes(){
        String json = JsonParser.gson.toJson(this);
        String s = json + "\r\n";
        return s.getBytes();
    }
}
