package app.sync;

import com.valterix.common.component.BaseActivity;
import com.valterix.config.Api;

import auth.AuthError;
import auth.AuthErrorInfo;
import app.http.RetrofitManager;
import app.ui3.BasePresenter;
import app.startup.GContextInitializer;
import task.TaskBase;

public final class BaiduTokenSaveAction extends TaskBase {
    @Override
    public final void onSuccess(AuthErrorInfo info) {
        // Throws ClassCastException unless info is an AuthError. Sends the access token to the
        // server; the callback hides loading and handles the result.
        AuthError authError = (AuthError) info;
        BaseActivity baseActivity = GContextInitializer.activity;
        String accessToken = authError.accessToken;
        RetrofitManager.getService(Api.class)
                .baiduSaveAccessToken(accessToken)
                .enqueue(new AutoSyncResultCallback((BasePresenter) GContextInitializer.activity.presenter, baseActivity));
    }

    public final void showSaveError(AuthErrorInfo info) {
        AuthError authError = (AuthError) info;
        BaseActivity baseActivity = GContextInitializer.activity;
        // Shows a fixed string resource; nothing from info is shown. Throws if info is not an
        // AuthError.
        baseActivity.showAlert(baseActivity.getString(2131886385), false);
    }
}
