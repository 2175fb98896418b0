/*
 * Relays the end of a DeviceDiscover search: found-device events are ignored, and on finish
 * DeviceCheckRunnable with id 0 and the callback is posted with zero delay, so it runs on the main
 * thread.
 */
package app.camera;

import app.callback.Callback2;
import app.util.AppHandler;
import com.valterix.model.DeviceDiscover;

public final class DiscoverListener implements DeviceDiscover.DiscoveryListener {
    public final DeviceConnectPresenter presenter;
    public final Callback2 callback;

    public DiscoverListener(DeviceConnectPresenter deviceConnectPresenter, Callback2 playerStateCallback) {
        this.presenter = deviceConnectPresenter;
        this.callback = playerStateCallback;
    }

    @Override // com.valterix.model.DeviceDiscover.DiscoveryListener
    public final void onDeviceFound() {
    }

    @Override // com.valterix.model.DeviceDiscover.DiscoveryListener
    public final void onSearchFinished() {
        AppHandler.mainHandler.postDelayed(new DeviceCheckRunnable(this, 0, callback), 0L);
    }
}
