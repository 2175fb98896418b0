/*
 * Carries one value from a reply, user_name, through its getter.
 */
package com.valterix.entity;

public class DriverUserEntity {
    private String user_name;

    public String getUser_name() {
        return user_name;
    }
}
