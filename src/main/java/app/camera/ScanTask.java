package app.camera;

import app.scan.ScanCallbackAdapter;
import app.util.AppHandler;
import com.valterix.view.loading.MSMaterialLoading;
import com.clj.fastble.BleManager;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Timer;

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
                // Null UUIDs and MAC mean no filter, so every advertising device is reported. 30 s
                // scan timeout, matching the 10 s + 20 s wait below.
                BleScanRuleConfig ruleConfig = new BleScanRuleConfig.Builder().setServiceUuids(null).setDeviceMac(null)
                        .setAutoConnect(true).setScanTimeOut(30000L).build();
                BleManager.getInstance().initScanRule(ruleConfig);
                // With Bluetooth off no scan starts, but the waits below still run and can report
                // an empty list.
                BleManager.getInstance().scan(new ScanCallbackAdapter(resultCallback));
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
