/*
 * Text callback that empties the LoginActivity message label on every result, whatever the value.
 * view must be that activity, or the cast throws.
 */
package app.ui2;

import android.view.KeyEvent;

import com.valterix.app.login.LoginActivity;

import java.io.Serializable;

import app.callback.Callback2;

public final class FieldClearCallback implements Callback2 {
    public final KeyEvent.Callback view;

    public FieldClearCallback(KeyEvent.Callback view) {
        this.view = view;
    }

    @Override 
    public void onResult(Serializable s) {
        LoginActivity activity = (LoginActivity) this.view;
        String str = (String) s;
        activity.binding.labelOne.setText("");
    }
}
