package app.ui2;

import android.database.Cursor;

import com.valterix.app.login.RegisterActivity;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.io.Serializable;

import app.callback.Callback2;
import app.db.SqlUtil;
import app.log.LogStore;
import app.ui.binding.ActivityRegisterBinding;

/**
 * Callback, log task and SQL action in one class. Each method casts target to the type it needs.
 */
public final class RegisterDatabaseCallbacks implements Callback2, LogStore.DatabaseTask, SqlUtil.Action {
    public final Object target;

    @Override 
    public void accept(Object object) {
        // Listeners take no action for this event.
    }

    @Override 
    public Object apply(Object object) {
        LogStore store = (LogStore) target;
        Cursor cursor = (Cursor) object;
        // Column 0 is the id and column 1 the string. Each row is marked dropped as too old, and
        // an empty cursor marks nothing.
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String string = cursor.getString(1);
            store.markDropped(id, LogEventDropped.Reason.MESSAGE_TOO_OLD, string);
        }
        return null;
    }

    @Override 
    public void onValue(Serializable s) {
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
