/*
 * Holds one url string from a reply, read through getUrl.
 */
package com.valterix.entity;

public class UserProtocolEntity {
    private String url;

    public String getUrl() {
        return url;
    }
}
