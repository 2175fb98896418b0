// Stand-in for the Baidu OAuth SDK's app settings: app key (here the app's package name), redirect URL and scope.
package com.baidu.oauth.sdk.auth;

import android.app.Activity;

public class AuthConfig {
    public final String appKey;
    public final String redirectUrl;
    public final String scope = "basic,netdisk";

    public AuthConfig(Activity activity, String redirectUrl) {
        this.appKey = activity.getPackageName();
        this.redirectUrl = redirectUrl;
    }
}
