/*
 * Holds a login token. save stores the email and token under AppKvStore user keys and passes the
 * token to RetrofitInitContext.instance.
 */
package com.valterix.entity;

import com.valterix.common.mmkv.UserKey;
import com.valterix.common.mmkv.AppKvStore;

import app.startup.RetrofitInitContext;

public class LoginEntity extends BaseEntity {

    private String token;

    public LoginEntity(String token) {
        this.token = token;
    }

    /**
     * The email comes from the caller because this entity holds only the token. The token is both
     * persisted and handed to RetrofitInitContext.
     */
    public void save(String email) {
        AppKvStore.setUser(UserKey.EMAIL, email);
        AppKvStore.setUser(UserKey.TOKEN, token);
        RetrofitInitContext.instance.setToken(token);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
