package app.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread handler shared by the app, and a sleep that swallows interruption.
 */
public final class AppHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Handler mainHandler = handler;

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException ignored) {
        }
    }

    public static void pause(long millis) {
        sleep(millis);
    }
}
