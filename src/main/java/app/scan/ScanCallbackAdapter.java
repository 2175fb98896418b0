/*
 * Bridges FastBle scan events to a Callback2. Only onScanning reports, once per device event, with
 * a two-element String array; scan start and finish are ignored.
 */
package app.scan;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;

import java.util.List;

import app.callback.Callback2;

/**
 * Hands each device a BLE scan finds to the callback as {name, MAC}.
 */
public final class ScanCallbackAdapter extends BleScanCallback {
    public final Callback2 callback;

    public ScanCallbackAdapter(Callback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onScanStarted(boolean success) {
    }

    @Override
    public void onScanning(BleDevice bleDevice) {
        // Index 0 is the advertised name, which may be null. Index 1 is the MAC, the form
        // BleManager.targetName takes.
        callback.onResult(new String[]{bleDevice.getName(), bleDevice.getMac()});
    }

    @Override
    public void onScanFinished(List<BleDevice> scanResultList) {
    }
}
