/*
 * Provides one process-wide object that posts Runnables to the main thread's Looper. getInstance
 * uses double-checked locking on the volatile instance field. post builds the Handler in
 * handlerState under its lock the first time it runs, so callers need no set-up call before
 * posting.
 */
package app.common;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public final class MainHandler extends SingletonBase {

    public static volatile MainHandler instance;
    @NonNull
    public final HandlerState handlerState = new HandlerState();

    public static @NonNull MainHandler getInstance() {
        MainHandler local = instance;
        if (local != null) {
            return local;
        }
        // The second read inside the lock stops two racing threads from each creating an instance,
        // because only the first thread to enter assigns it.
        synchronized (MainHandler.class) {
            local = instance;
            if (local == null) {
                local = new MainHandler();
                instance = local;
            }
        }
        return local;
    }

    public final void post(Runnable r) {
        HandlerState state = this.handlerState;
        // The main-thread handler is created lazily on first use.
        if (state.handler == null) {
            synchronized (state.lock) {
                if (state.handler == null) {
                    Handler newHandler = HandlerState.createHandler(Looper.getMainLooper());
                    state.handler = newHandler;
                }
            }
        }
        state.handler.post(r);
    }
}
