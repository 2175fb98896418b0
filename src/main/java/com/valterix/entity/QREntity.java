package com.valterix.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class QREntity implements Serializable {
    public String ssid;
    public String sn;
    public String password;
    public String key;
    public String body;

    /**
     * body is a ";"-separated list of S:, P: and K: fields. For example, "S:AB-12;P:pw;K:k" gives
     * ssid "AB-12" and sn "12". Only the leading prefix is removed from each field.
     * A repeated field overwrites the earlier one.
     */
    public QREntity(String body) {
        this.body = body;
        if(!TextUtils.isEmpty(body)) {
            String[] arr = body.split(";");
            for (String s : arr) {
                if(s.startsWith("S:")) {
                    ssid = s.substring(2);
                    String[] split = ssid.split("-");
                    // sn is set only when ssid splits into exactly two parts on "-".
                    if(split.length == 2)
                        sn = split[1];
                } else if(s.startsWith("P:")) {
                    password = s.substring(2);
                } else if(s.startsWith("K:")) {
                    key = s.substring(2);
                }
            }
        }
    }

    /**
     * True only when ssid, password, sn and key are all non-empty.
     */
    public boolean check() {
        return !TextUtils.isEmpty(ssid) &&
                !TextUtils.isEmpty(password) &&
                !TextUtils.isEmpty(sn) &&
                !TextUtils.isEmpty(key);
    }
}
