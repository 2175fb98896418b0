package com.valterix.entity;

/**
 * Common reply of the cloud API: code "200" on success, otherwise msg tells why. Data fields sit
 * at the top level of the subclass.
 */
public class BaseEntity {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
