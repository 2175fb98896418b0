/*
 * Resets every error display of the register form at once. Each of the four inputs gets an empty
 * tip with the false flag, and messageText is emptied, whatever result value arrives.
 */
package app.ui2;

import com.valterix.app.login.RegisterActivity;

import java.io.Serializable;

import app.callback.Callback2;

/**
 * Text-change callback of the register form.
 */
public final class RegisterDatabaseCallbacks implements Callback2 {
    public final Object target;

    @Override 
    public void onResult(Serializable s) {
        RegisterActivity activity = (RegisterActivity) target;
        String str = (String) s;
        activity.binding.account.showTip("", false);
        activity.binding.code.showTip("", false);
        activity.binding.password.showTip("", false);
        activity.binding.confirmPassword.showTip("", false);
        activity.binding.messageText.setText("");
    }

    public RegisterDatabaseCallbacks(Object target) {
        this.target = target;
    }
}
