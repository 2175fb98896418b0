package app.ui2;

import com.valterix.app.login.RegisterActivity;

import java.io.Serializable;

import app.callback.Callback2;
import app.ui.binding.ActivityRegisterBinding;

/**
 * Text-change callback of the register form.
 */
public final class RegisterDatabaseCallbacks implements Callback2 {
    public final Object target;

    @Override 
    public void onResult(Serializable s) {
        // A new value clears every field tip and the message text.
        RegisterActivity activity = (RegisterActivity) target;
        String str = (String) s;
        ((ActivityRegisterBinding) activity.binding).account.showTip("", false);
        ((ActivityRegisterBinding) activity.binding).code.showTip("", false);
        ((ActivityRegisterBinding) activity.binding).password.showTip("", false);
        ((ActivityRegisterBinding) activity.binding).confirmPassword.showTip("", false);
        ((ActivityRegisterBinding) activity.binding).messageText.setText("");
    }

    public RegisterDatabaseCallbacks(Object target) {
        this.target = target;
    }
}
