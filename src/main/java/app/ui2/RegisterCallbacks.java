/*
 * Picks the verify function from the activity's mode: "register" only when neither
 * isForgetPassword nor isEditPassword is set, and "reset" otherwise. It sends that function with
 * the account field's value and builds a new request on each get call.
 */
package app.ui2;

import com.valterix.app.login.RegisterActivity;
import com.valterix.config.Api;

import retrofit2.Call;

import app.callback.CallProvider;
import app.http.RetrofitManager;

/**
 * Makes the send-code request of the register form.
 */
public final class RegisterCallbacks implements CallProvider {
    public final Object target;

    @Override 
    public Call get() {
        RegisterActivity activity = (RegisterActivity) target;
        String function = !activity.isForgetPassword && !activity.isEditPassword ? "register" : "reset";
        Api api = RetrofitManager.getService(Api.class);
        return api.emailVerify(function, activity.binding.account.getValue());
    }

    public RegisterCallbacks(Object target) {
        this.target = target;
    }
}
