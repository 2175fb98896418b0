// Stand-in for the Baidu OAuth SDK's state of one authorization: the asking activity, its listener and the result.
package com.baidu.oauth.sdk.auth;

import android.app.Activity;

import com.baidu.oauth.sdk.callback.TaskBase;

public class SsoAuthContext {
    public final Activity activity;
    public TaskBase listener;
    public AuthError result;

    public SsoAuthContext(Activity activity) {
        this.activity = activity;
    }
}
