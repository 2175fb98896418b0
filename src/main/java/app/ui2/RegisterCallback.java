/*
 * Handles the register or reset-password response for RegisterActivity. On error it shows the
 * server message, or a fallback string, in messageText and hides loading. On success it sends a
 * login request at once with the same account and password, handled by RegisterLoginCallback; this
 * method itself does not hide loading.
 */
package app.ui2;

import com.valterix.app.login.RegisterActivity;
import com.valterix.config.Api;
import com.valterix.entity.BaseEntity;

import java.io.IOException;

import app.http.ApiCallback;
import app.http.RetrofitManager;
import app.ui3.BasePresenter;
import app.util.DeviceUtils;

public final class RegisterCallback extends ApiCallback {

    public final RegisterActivity activity;
    public final String account;
    public final String password;

    public RegisterCallback(RegisterActivity activity, BasePresenter presenter, String account, String password) {
        super(presenter);
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onError(IOException exception, Object data) {
        BaseEntity base = (BaseEntity) data;
        // The message is shown only when both the entity and its message are non-null; for
        // example, null data goes to the fallback string.
        if (base != null && base.getMsg() != null) {
            activity.binding.messageText.setText(base.getMsg());
        } else {
            activity.binding.messageText.setText(activity.getString(2131886452));
        }
        activity.hideLoading();
    }

    @Override
    public void onSuccess(Object data) {
        BaseEntity base = (BaseEntity) data;
        // Registration succeeded: log in right away with the new credentials.
        RetrofitManager.getService(Api.class)
                .userLogin(account, password, "androidApp", DeviceUtils.getVersionName(activity))
                .enqueue(new RegisterLoginCallback(this, activity.presenter));
    }
}
