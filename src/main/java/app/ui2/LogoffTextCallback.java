/*
 * Text callback that writes each result string into the LogoffActivity message label; a result
 * that is not a String makes the cast throw.
 */
package app.ui2;

import com.valterix.app.login.LogoffActivity;

import java.io.Serializable;

import app.callback.Callback2;

public final class LogoffTextCallback implements Callback2 {

    public final LogoffActivity activity;

    public LogoffTextCallback(LogoffActivity activity) {
        this.activity = activity;
    }

    @Override 
    public void onResult(Serializable s) {
        String str = (String) s;
        activity.binding.labelOne.setText(str);
    }
}
