/*
 * When run, passes the held MainActivity to MainActivity.checkNotificationPermission; building the
 * runnable does nothing.
 */
package app.splash;

import com.valterix.app.MainActivity;

public final class MainInitRunnable implements Runnable {

    public final MainActivity activity;

    public MainInitRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.checkNotificationPermission(activity);
    }
}
