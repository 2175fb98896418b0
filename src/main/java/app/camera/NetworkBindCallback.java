/*
 * Network request callback that routes the whole app's traffic through a network once it becomes
 * available, and reports the outcome. When a network is available it records the SSID in
 * DeviceUtils, binds the process to that network and reports true. Loss of the network unbinds,
 * and an unavailable network reports false without binding.
 */
package app.camera;

import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.NonNull;

import app.callback.Callback2;
import app.util.DeviceUtils;

public final class NetworkBindCallback extends ConnectivityManager.NetworkCallback {

    public final String ssid;
    public final ConnectivityManager connectivity;
    public final Callback2 callback;

    @Override
    public final void onAvailable(@NonNull Network network) {
        super.onAvailable(network);
        // The SSID is recorded before the result is reported.
        DeviceUtils.lastNetworkKey = this.ssid;
        this.connectivity.bindProcessToNetwork(null);
        this.connectivity.bindProcessToNetwork(network);
        this.callback.onResult(true);
    }

    @Override
    public final void onLost(@NonNull Network network) {
        super.onLost(network);
        // On loss the binding is cleared, so traffic goes back to the default network. No result
        // is reported.
        this.connectivity.bindProcessToNetwork(null);
    }

    @Override
    public final void onUnavailable() {
        super.onUnavailable();
        // Only this path reports false. onLost does not call the callback.
        this.callback.onResult(false);
    }

    public NetworkBindCallback(String str, ConnectivityManager connectivityManager, Callback2 callback2) {
        this.ssid = str;
        this.connectivity = connectivityManager;
        this.callback = callback2;
    }
}
