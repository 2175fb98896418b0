/*
 * Passes grant-retry counts to the discovery presenter. Each onGrantRetry posts a main-thread task
 * that carries this listener's session id and the count.
 */
package app.camera;

import com.valterix.common.util.HiScheduler;

import app.wifi.provision.GrantAuthState;

public final class ProgressListener extends GrantAuthState {
    public final DiscoveryPresenter presenter;
    public final long sessionId;

    public ProgressListener(DiscoveryPresenter discoveryPresenter, long j) {
        this.presenter = discoveryPresenter;
        this.sessionId = j;
    }

    @Override
    public final void onGrantRetry(int i) {
        HiScheduler.Main.execute(new SessionCallbackRunnable(this, this.sessionId, i));
    }
}
