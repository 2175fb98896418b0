/*
 * A user reply: BaseEntity's code and msg, plus nick name, age range and users id, all kept as
 * text.
 */
package com.valterix.entity;

public class UserEntity extends BaseEntity {
    private String nick_name;
    private String age_range;
    private String users_id;

    public String getNick_name() {
        return nick_name;
    }

    public String getAge_range() {
        return age_range;
    }

    public String getUsers_id() {
        return users_id;
    }
}
