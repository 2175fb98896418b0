/*
 * A Runnable whose type field picks one of two delayed jobs. Type 0 treats target as an
 * UpdatePresenter and, when debug mode is off, enqueues the latest-app request with an
 * UpdateCallback. Any other type treats target as a DeviceRepository and calls refresh with 500.
 * If target does not match its type, the cast throws ClassCastException.
 */
package app.ui2;

import com.valterix.config.Res;
import com.valterix.model.DeviceRepository;

import app.http.RetrofitManager;
import app.startup.GContextInitializer;

public final class DelayedRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DelayedRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override 
    public void run() {
        if (this.type != 0) {
            DeviceRepository repository = (DeviceRepository) this.target;
            repository.refresh(500L);
            return;
        }
        UpdatePresenter presenter = (UpdatePresenter) this.target;
        // Update checks are skipped in debug builds.
        if (!GContextInitializer.debugEnabled) {
            RetrofitManager.getService(Res.class)
                    .latestAndroidApp()
                    .enqueue(new UpdatePresenter.UpdateCallback(presenter, presenter));
        }
    }
}
