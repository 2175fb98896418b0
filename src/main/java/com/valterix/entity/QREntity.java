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
     * ssid "AB-12" and sn "12". replace removes every occurrence of the prefix, not only the
     * leading one. A repeated field overwrites the earlier one.
     */
    public QREntity(String body) {
        this.body = body;
        if(!TextUtils.isEmpty(body)) {
            String[] arr = body.split(";");
            for (String s : arr) {
                if(s.startsWith("S:")) {
                    ssid = s.replace("S:", "");
                    String[] split = ssid.split("-");
                    // sn is set only when ssid splits into exactly two parts on "-".
                    if(split.length == 2)
                        sn = split[1];
                } else if(s.startsWith("P:")) {
                    password = s.replace("P:", "");
                } else if(s.startsWith("K:")) {
                    key = s.replace("K:", "");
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
