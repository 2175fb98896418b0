package app.camera;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;

import app.ble.BleClient;
import app.blescan.BleScanner;
import app.blescan.ScanPresenter;
import app.blescan.ScanRuleConfig;
import app.blescan.ScanStartedTask;
import app.blescan.ScanTimeoutTask;
import app.scan.ScanCallbackAdapter;
import app.util.AppHandler;
import com.valterix.view.loading.MSMaterialLoading;
import com.clj.fastble.data.BleScanState;

import java.util.ArrayList;
import java.util.Timer;
import java.util.UUID;

public final class ScanTask implements Runnable {
    public final int id;
    public final Object obj;

    public ScanTask(Object obj, int i10) {
        this.id = i10;
        this.obj = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            // Case 0 scans and then blocks this thread for up to 30 s, so it must not run on the
            // main thread.
            case 0: {
                DiscoveryPresenter presenter = (DiscoveryPresenter) this.obj;
                ArrayList list = new ArrayList<>();
                ScanResultCallback resultCallback = new ScanResultCallback(presenter, list);
                ScanRuleConfig ruleConfig = new ScanRuleConfig();
                // Null UUIDs, names and MAC mean no filter, so every advertising device is
                // reported.
                ruleConfig.serviceUuids = null;
                ruleConfig.deviceNames = null;
                ruleConfig.deviceMac = null;
                ruleConfig.autoConnect = true;
                ruleConfig.fuzzy = false;
                // 30 s scan timeout, matching the 10 s + 20 s wait below.
                ruleConfig.scanTimeout = 30000L;
                BleClient client = BleClient.Holder.instance;
                client.scanRuleConfig = ruleConfig;
                ScanCallbackAdapter scanCallback = new ScanCallbackAdapter(resultCallback);
                BluetoothAdapter bluetoothAdapter = client.bluetoothAdapter;
                // With no adapter or Bluetooth off, no scan starts, but the waits below still run
                // and can report an empty list.
                if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                    ScanRuleConfig config = client.scanRuleConfig;
                    UUID[] serviceUuids = config.serviceUuids;
                    String[] deviceNames = config.deviceNames;
                    String deviceMac = config.deviceMac;
                    boolean fuzzy = config.fuzzy;
                    long scanTimeout = config.scanTimeout;
                    BleScanner scanner = BleScanner.Holder.instance;
                    // Locking the scanner lets only a scanner in STATE_IDLE start a new scan, so
                    // two scans never overlap.
                    synchronized (scanner) {
                        BleScanState currentState = scanner.state;
                        BleScanState idle = BleScanState.STATE_IDLE;
                        if (currentState == idle) {
                            scanner.presenter.prepare(deviceNames, deviceMac, fuzzy, scanTimeout, scanCallback);
                            boolean started = client.bluetoothAdapter.startLeScan(serviceUuids, scanner.presenter);
                            // The state becomes STATE_SCANNING only if startLeScan accepted the
                            // request. Otherwise it stays idle and a later call can retry.
                            scanner.state = started ? BleScanState.STATE_SCANNING : idle;
                            ScanPresenter scanPresenter = scanner.presenter;
                            // Earlier results and pending timeout messages are cleared first, so a
                            // stale timeout cannot end this scan early.
                            scanPresenter.results.clear();
                            scanPresenter.mainHandler.removeCallbacksAndMessages(null);
                            scanPresenter.workHandler.removeCallbacksAndMessages(null);
                            Handler handler = scanPresenter.mainHandler;
                            if (started) {
                                long timeout = scanPresenter.scanTimeout;
                                // The timeout is posted only for a scan that started and has a
                                // positive timeout. Zero or less means no automatic stop.
                                if (timeout > 0L) {
                                    handler.postDelayed(new ScanTimeoutTask(), timeout);
                                }
                            }
                            // Posted whether or not the scan started, so the presenter always
                            // learns the outcome.
                            handler.post(new ScanStartedTask(scanPresenter, started));
                        }
                    }
                }
                // Wait up to 10 s for a first result, then up to 20 s more before reporting the list
                for (int i = 0; i < 100 && presenter.started2; i++) {
                    AppHandler.sleep(100L);
                }
                // An empty hint after the first 10 s does not end the scan. Waiting continues and
                // later results can still fill the list.
                if (presenter.started2 && list.isEmpty() && presenter.isAttached()) {
                    presenter.getView().showEmpty();
                }
                for (int i = 0; i < 200 && presenter.started2; i++) {
                    AppHandler.sleep(100L);
                }
                if (presenter.started2 && presenter.isAttached()) {
                    presenter.getView().showDevices(list);
                }
                // Clearing started2 makes ScanResultCallback drop any result that arrives after
                // the list was reported.
                presenter.started2 = false;
                return;
            }
            default:
                // Any other id treats obj as a loading view and stops its timer. Cancel stops
                // further runs, and purge drops the cancelled tasks.
                MSMaterialLoading mSMaterialLoading = (MSMaterialLoading) this.obj;
                Timer timer = mSMaterialLoading.timer;
                if (timer != null) {
                    timer.cancel();
                    mSMaterialLoading.timer.purge();
                }
                // Nulled even when it was already null, so a later check sees that no timer is
                // running.
                mSMaterialLoading.timer = null;
                return;
        }
    }
}
