package app.ui2;

import com.valterix.app.login.RegisterActivity;
import com.valterix.entity.LoginEntity;

import java.io.IOException;

import app.http.ApiCallback;
import app.ui3.BasePresenter;

/**
 * Login that follows a register or reset: saves the login under the account, then leaves the
 * register screen.
 */
public final class RegisterLoginCallback extends ApiCallback {

    public final RegisterCallback callback;

    public RegisterLoginCallback(RegisterCallback callback, BasePresenter presenter) {
        super(presenter);
        this.callback = callback;
    }

    @Override
    public void onError(IOException exception, Object data) {
        callback.onError(exception, data);
    }

    @Override
    public void onSuccess(Object data) {
        RegisterActivity activity = callback.activity;
        ((LoginEntity) data).save(callback.account);
        activity.hideLoading();
        RegisterActivity.navigateAfterRegister(activity);
        activity.finish();
    }
}
