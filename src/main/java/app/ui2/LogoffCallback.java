/*
 * Handles the response to a request made from LogoffActivity. On error it hides loading and shows
 * the exception message in the form label. On success it shows an alert string, hides loading and
 * clears stored user data, then after 500 ms posts LoginRouteTask to the app handler.
 */
package app.ui2;

import com.valterix.app.login.LogoffActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.entity.BaseEntity;

import java.io.IOException;

import app.util.AppHandler;
import app.http.ApiCallback;
import app.ui3.BasePresenter;

public final class LogoffCallback extends ApiCallback {
    public final LogoffActivity activity;


    public LogoffCallback(LogoffActivity activity, BasePresenter basePresenter) {
        super(basePresenter);
        this.activity = activity;
    }

    @Override 
    public void onError(IOException exception, Object data) {
        BaseEntity base = (BaseEntity) data;
        LogoffActivity activity = this.activity;
        activity.hideLoading();
        String msg = exception.getMessage();
        activity.binding.labelOne.setText(msg);
    }

    @Override 
    public void onSuccess(Object data) {
        BaseEntity base = (BaseEntity) data;
        LogoffActivity activity = this.activity;
        activity.showAlert(activity.getString(2131886389), true);
        this.activity.hideLoading();
        // User data is cleared before the delayed navigation is posted, so the login route opens
        // with no stored user.
        AppKvStore.clearUserData();
        // Return to the login screen once local user data is cleared.
        AppHandler.handler.postDelayed(new LoginRouteTask(), 500L);
    }
}
