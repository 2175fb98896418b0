/*
 * Keys for userStore, mapped through toString to lowercase MMKV keys. clearUserData wipes them all
 * at once.
 */
package com.valterix.common.mmkv;

public enum UserKey {

    TOKEN("token"),

    EMAIL("email"),

    NAME("name"),

    SEX("sex"),

    AGE("age"),

    LATEST_SN("latest_sn"),

    CAMERA("camera"),

    UID("uid");

    final String key;

    UserKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}
