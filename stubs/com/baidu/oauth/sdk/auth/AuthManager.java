// Stand-in for the Baidu OAuth SDK's holder of the app settings once initialized.
package com.baidu.oauth.sdk.auth;

public class AuthManager {
    public static final AuthManager INSTANCE = new AuthManager();
    public boolean initialized;
    public AuthConfig config;

    public static AuthConfig getConfig() {
        return INSTANCE.config;
    }
}
