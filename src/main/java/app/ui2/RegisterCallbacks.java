package app.ui2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.valterix.app.login.RegisterActivity;
import com.valterix.config.Api;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.t1_2;

import retrofit2.Call;

import app.callback.CallProvider;
import app.db.SqlUtil;
import app.http.RetrofitManager;
import app.log.LogStore;
import app.ui.binding.ActivityRegisterBinding;

/**
 * Three roles in one class. Each method casts target to its own type, so a wrong target throws
 * ClassCastException.
 */
public final class RegisterCallbacks implements CallProvider, LogStore.DatabaseTask, SqlUtil.Action {
    public final Object target;

    @Override 
    public void accept(Object object) {
        t1_2 player = (t1_2) target;
        ((Player.c_2) object).e0(player.n);
    }

    @Override 
    public Object apply(Object object) {
        LogStore store = (LogStore) target;
        SQLiteDatabase db = (SQLiteDatabase) object;
        // Clears all dropped-event rows before stamping the upload time from the store's clock.
        SQLiteStatement stmt = db.compileStatement("DELETE FROM log_event_dropped");
        stmt.execute();
        db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now()).execute();
        return null;
    }

    @Override 
    public Call get() {
        RegisterActivity activity = (RegisterActivity) target;
        // Either reset flag selects "reset". Only a plain registration sends "register".
        String function = !activity.isForgetPassword && !activity.isEditPassword ? "register" : "reset";
        Api api = RetrofitManager.getService(Api.class);
        return api.emailVerify(function, ((ActivityRegisterBinding) activity.binding).account.getValue());
    }

    public RegisterCallbacks(Object target) {
        this.target = target;
    }
}
