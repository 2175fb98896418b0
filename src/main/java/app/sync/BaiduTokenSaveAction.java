/*
 * Receives the result of an OAuth authorization through the SDK's TaskBase callback. On success it
 * reads authCode from the result and enqueues a server call that saves it. That call's
 * AutoSyncResultCallback is bound to GContextInitializer.currentActivity and its presenter. On
 * error it shows an alert on that same activity.
 */
package app.sync;

import com.valterix.common.component.BaseActivity;
import com.valterix.config.Api;

import com.baidu.oauth.sdk.auth.AuthError;
import com.baidu.oauth.sdk.auth.AuthErrorInfo;
import com.baidu.oauth.sdk.callback.TaskBase;
import app.http.RetrofitManager;
import app.ui3.BasePresenter;
import app.startup.GContextInitializer;

public final class BaiduTokenSaveAction extends TaskBase {
    @Override
    public final void onSuccess(AuthErrorInfo info) {
        // Throws ClassCastException unless info is an AuthError. Sends the authorization code to the
        // server; the callback hides loading and handles the result.
        AuthError authError = (AuthError) info;
        // Requires GContextInitializer.currentActivity to be set and its presenter to be a
        // BasePresenter; neither is checked.
        BaseActivity baseActivity = GContextInitializer.currentActivity;
        String accessToken = authError.authCode;
        RetrofitManager.getService(Api.class)
                .baiduSaveAccessToken(accessToken)
                .enqueue(new AutoSyncResultCallback((BasePresenter) GContextInitializer.currentActivity.presenter, baseActivity));
    }

    @Override
    public final void onError(AuthErrorInfo info) {
        AuthError authError = (AuthError) info;
        BaseActivity baseActivity = GContextInitializer.currentActivity;
        baseActivity.showAlert(baseActivity.getString(2131886385), false);
    }
}
