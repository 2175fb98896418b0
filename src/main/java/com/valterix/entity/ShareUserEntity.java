/*
 * One user in a share: a name, a user id and an int share status. Every member only returns or
 * stores a field.
 */
package com.valterix.entity;

import java.io.Serializable;

public class ShareUserEntity implements Serializable {
    private String user_name;
    private String users_id;

    public int getShare_status() {
        return share_status;
    }

    public void setShare_status(int share_status) {
        this.share_status = share_status;
    }

    /**
     * Declared after its accessors, which is valid in Java. This class does not interpret the int
     * codes.
     */
    private int share_status; // 共享状态

    public String getUser_name() {
        return user_name;
    }

    public String getUsers_id() {
        return users_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUsers_id(String users_id) {
        this.users_id = users_id;
    }
}
