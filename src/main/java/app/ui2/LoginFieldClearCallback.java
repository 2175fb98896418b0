/*
 * Text callback holding a LoginActivity that empties the activity's message label on every result,
 * whatever value arrives.
 */
package app.ui2;

import com.valterix.app.login.LoginActivity;

import java.io.Serializable;

import app.callback.Callback2;

public final class LoginFieldClearCallback implements Callback2 {

    public final LoginActivity activity;

    public LoginFieldClearCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override 
    public void onResult(Serializable s) {
        String str = (String) s;
        activity.binding.labelOne.setText("");
    }
}
