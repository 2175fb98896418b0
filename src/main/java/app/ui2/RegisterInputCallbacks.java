/*
 * Serves as a validator for a HiInput2 code field and as a callback that shows a result string as
 * the code field's tip with the true flag. target must be the view for the first role and the
 * activity for the second.
 */
package app.ui2;

import com.valterix.app.login.RegisterActivity;
import com.valterix.view.HiInput2;

import java.io.Serializable;

import app.callback.Callback2;

public final class RegisterInputCallbacks implements Callback2, HiInput2.Validator {
    public final Object target;

    @Override 
    public boolean isValid() {
        String input = ((HiInput2) target).valueInput.getText().toString();
        // Accepts exactly four digits: 1234 passes, while 123 and 12a4 fail.
        return input.matches("^\\d{4}$");
    }

    @Override 
    public void onResult(Serializable s) {
        RegisterActivity activity = (RegisterActivity) target;
        String str = (String) s;
        activity.binding.code.showTip(str, true);
    }

    public RegisterInputCallbacks(Object target) {
        this.target = target;
    }
}
