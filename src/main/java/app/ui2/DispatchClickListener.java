/*
 * A click listener whose type selects the action. Type 0 reads the account and password from the
 * LoginActivity form, shows loading and enqueues a login request that LoginCallback answers. Any
 * other type acts for a HiDialog button. target must be the class that matches type, or the cast
 * throws.
 */
package app.ui2;

import android.view.View;

import com.valterix.app.login.LoginActivity;
import com.valterix.config.Api;
import com.valterix.view.HiDialog;

import app.http.RetrofitManager;
import app.ui3.BasePresenter;
import app.util.DeviceUtils;

public final class DispatchClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DispatchClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override 
    public void onClick(View view) {
        // Any type other than 0 handles a dialog button click.
        if (this.type != 0) {
            HiDialog dialog = (HiDialog) this.target;
            // The dialog is dismissed before its positive listener runs, and only when
            // touchOutsideEnabled is set.
            if (dialog.touchOutsideEnabled) {
                dialog.dismiss();
            }
            View.OnClickListener listener = dialog.positiveListener;
            if (listener != null) {
                listener.onClick(view);
                return;
            }
            return;
        }
        // Type 0 submits the login form.
        LoginActivity activity = (LoginActivity) this.target;
        String account = activity.binding.inputOne.getValue();
        String password = activity.binding.inputTwo.getValue();
        activity.showLoading();
        // The platform tag and the app version name are sent with the credentials. The account is
        // also kept in the callback so that it can be saved when the login succeeds.
        RetrofitManager.getService(Api.class).userLogin(account, password, "androidApp", DeviceUtils.getVersionName(activity))
                .enqueue(new LoginCallback(activity, (BasePresenter) activity.presenter, account));
    }
}
