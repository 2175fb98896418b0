/*
 * Collects BLE scan results into the list ScanTask later reports: each String[] is appended and
 * the whole list shown again, only while started2 is set and the view attached, so late results
 * are dropped.
 */
package app.camera;

import app.callback.Callback2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ScanResultCallback implements Callback2 {
    public final DiscoveryPresenter owner;
    public final List list;

    public ScanResultCallback(DiscoveryPresenter discoveryPresenter, ArrayList arrayList) {
        this.owner = discoveryPresenter;
        this.list = arrayList;
    }

    @Override // app.base.Callback2
    public final void onResult(Serializable serializable) {
        String[] result = (String[]) serializable;
        if (this.owner.started2 && this.owner.isAttached()) {
            this.list.add(result);
            ((DeviceSearchView) this.owner.getView()).showScanResults(this.list);
        }
    }
}
