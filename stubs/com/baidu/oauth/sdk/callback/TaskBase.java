// Stand-in for the Baidu OAuth SDK's authorization listener.
package com.baidu.oauth.sdk.callback;

import com.baidu.oauth.sdk.auth.AuthErrorInfo;

public abstract class TaskBase {
    public abstract void onSuccess(AuthErrorInfo info);

    public abstract void onError(AuthErrorInfo info);
}
