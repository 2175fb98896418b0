/*
 * Finishes the login flow after LoginCallback has saved the login data. On success it hides
 * loading and stores the nickname, age range and user id in the user key-value store. It then
 * calls navigateAfterLogin with false and finishes the LoginActivity. On error it shows the server
 * message in the form label, or a generic alert string, and then hides loading.
 */
package app.ui2;

import com.valterix.app.login.LoginActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.UserKey;
import com.valterix.entity.UserEntity;

import java.io.IOException;

import app.http.ApiCallback;
import app.ui.binding.LoginFormBinding;
import app.ui3.BasePresenter;

public final class UserInfoCallback extends ApiCallback {
    /**
     * Holds the LoginCallback that started this request; only its activity field is read.
     */
    public final LoginCallback presenter;

    public UserInfoCallback(LoginCallback presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onError(IOException exception, Object obj) {
        UserEntity userEntity = (UserEntity) obj;
        LoginCallback presenter = this.presenter;
        // A null entity or a null message leads to the generic alert string rather than the form
        // label.
        if (userEntity == null || userEntity.getMsg() == null) {
            String getString = presenter.activity.getString(2131886450);
            presenter.activity.showAlert(getString, false);
        } else {
            String getString2 = userEntity.getMsg();
            ((LoginFormBinding) presenter.activity.binding).labelOne.setText(getString2);
        }
        presenter.activity.hideLoading();
    }

    @Override
    public void onSuccess(Object obj) {
        UserEntity userEntity = (UserEntity) obj;
        LoginCallback callback = this.presenter;
        callback.activity.hideLoading();
        AppKvStore.setUser(UserKey.NAME, userEntity.getNick_name());
        AppKvStore.setUser(UserKey.AGE, userEntity.getAge_range());
        AppKvStore.setUser(UserKey.UID, userEntity.getUsers_id());
        LoginActivity loginActivity = callback.activity;
        LoginActivity.navigateAfterLogin(false);
        loginActivity.finish();
    }
}
