// Stand-in for the Baidu OAuth SDK's app settings: app key (here the app's package name), redirect URL, scope, app context and package name.
package com.baidu.oauth.sdk.auth;

import android.app.Activity;
import android.content.Context;

public class AuthConfig {
    public final String appKey;
    public final String redirectUrl;
    public final String scope = "basic,netdisk";
    public final Context context;
    public final String packageName;

    public AuthConfig(Activity activity, String redirectUrl) {
        this.appKey = activity.getPackageName();
        this.redirectUrl = redirectUrl;
        this.context = activity.getApplicationContext();
        this.packageName = activity.getPackageName();
    }
}
