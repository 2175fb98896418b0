package app.common;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

/**
 * The main-thread handler that MainHandler builds on first use, and the lock guarding that.
 */
public final class HandlerState {
    public final Object lock = new Object();
    public volatile Handler handler;

    public static Handler createHandler(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }
}
