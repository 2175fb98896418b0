/*
 * A Wi-Fi setup stage that turns each progress event into a task run on HiScheduler.Main, tagged
 * with the sequence of the run that built it. GuardedHideTask and GuardedStopTask compare that tag
 * with DiscoveryPresenter.sequence and act only while it matches and the view is attached.
 */
package app.camera;

import com.valterix.common.util.HiScheduler;

import app.wifi.provision.WifiSetupState;

public final class TaskProgressCallback extends WifiSetupState {
    public final DiscoveryPresenter presenter;
    public final long sequence;

    public TaskProgressCallback(DiscoveryPresenter presenter, long sequence) {
        this.presenter = presenter;
        this.sequence = sequence;
    }

    @Override
    public final void onNoSsid() {
        HiScheduler.Main.execute(new GuardedHideTask(this, sequence));
    }

    @Override
    public final void onSsidReady(String ssid) {
        HiScheduler.Main.execute(new SessionStringTask(this, sequence, ssid));
    }

    @Override
    public final void onCredentialsReady() {
        HiScheduler.Main.execute(new GuardedStopTask(this, sequence));
    }

    @Override
    public final void onLoadFailed() {
        HiScheduler.Main.execute(new SessionCloseTask(this, sequence));
    }
}
