/*
 * When run, requests the latest Android app info from the Res service and handles the reply with
 * UpdateCheckCallback, passing the presenter for both of its arguments. With debugEnabled set, no
 * request is made.
 */
package app.splash;

import com.valterix.config.Res;

import app.http.RetrofitManager;
import app.startup.GContextInitializer;

public final class UpdateCheckRunnable implements Runnable {

    public final MainPresenter presenter;

    public UpdateCheckRunnable(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        MainPresenter presenter = this.presenter;
        if (!GContextInitializer.debugEnabled) {
            RetrofitManager.getService(Res.class).latestAndroidApp().enqueue(new UpdateCheckCallback(presenter, presenter));
        }
    }
}
