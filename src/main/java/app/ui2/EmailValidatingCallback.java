/*
 * Plays two roles around one view reference. As a HiInput2 validator it checks the field's text
 * against an email pattern; as a text callback it empties the LogoffActivity message label. Each
 * role casts view to a different class.
 */
package app.ui2;

import android.view.KeyEvent;

import com.valterix.app.login.LogoffActivity;
import com.valterix.view.HiInput2;

import java.io.Serializable;

import app.callback.Callback2;

public final class EmailValidatingCallback implements Callback2, HiInput2.Validator {
    public final KeyEvent.Callback view;

    @Override
    public boolean isValid() {
        return ((HiInput2) view).valueInput.getText().toString().matches("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+$");
    }

    @Override
    public void onResult(Serializable s) {
        LogoffActivity activity = (LogoffActivity) view;
        String str = (String) s;
        activity.binding.labelOne.setText("");
    }

    public EmailValidatingCallback(KeyEvent.Callback view) {
        this.view = view;
    }
}
