/*
 * Handles the login response. On success it saves the returned login data under the entered
 * account, then chains a user-info request; UserInfoCallback holds this object to reach the
 * activity. On error it shows the server message in the form label, or a generic alert string when
 * no message came back, and hides loading.
 */
package app.ui2;

import com.valterix.app.login.LoginActivity;
import com.valterix.config.Api;
import com.valterix.entity.LoginEntity;

import java.io.IOException;

import app.http.ApiCallback;
import app.http.RetrofitManager;
import app.ui.binding.LoginFormBinding;
import app.ui3.BasePresenter;

public final class LoginCallback extends ApiCallback {
    public final LoginActivity activity;
    public final String account;

    public LoginCallback(LoginActivity activity, BasePresenter presenter, String account) {
        super(presenter);
        this.activity = activity;
        this.account = account;
    }

    @Override 
    public void onError(IOException exception, Object data) {
        LoginEntity loginEntity = (LoginEntity) data;
        LoginActivity activity = this.activity;
        // Both the entity and its message must be present for the message to be shown; for
        // example, null data leads to the alert instead.
        if (loginEntity == null || loginEntity.getMsg() == null) {
            activity.showAlert(activity.getString(2131886450), false);
        } else {
            String msg = loginEntity.getMsg();
            LoginFormBinding binding = (LoginFormBinding) activity.binding;
            binding.labelOne.setText(msg);
        }
        this.activity.hideLoading();
    }

    @Override 
    public void onSuccess(Object data) {
        ((LoginEntity) data).save(this.account);
        // Loading stays visible here, and UserInfoCallback hides it when the second request ends.
        RetrofitManager.getService(Api.class)
                .getUserInfo()
                .enqueue(new UserInfoCallback(this, (BasePresenter) activity.presenter));
    }

}
