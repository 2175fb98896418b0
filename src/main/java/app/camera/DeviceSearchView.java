/*
 * Screen contract a discovery presenter reports to: ScanResultCallback pushes the growing BLE
 * result list through showScanResults, and PollTask pushes step items through showAddresses.
 */
package app.camera;

import app.ui3.ViewHost;

import java.util.ArrayList;
import java.util.List;

public interface DeviceSearchView extends ViewHost<ConnectView> {
    void showError(String msg);
    void showEmpty();
    void showDevices(ArrayList devices);
    void hideProgress();
    void showMessage(String msg);
    void showCount(int count);
    void showScanResults(List<String[]> list);
    void showLoading2();
    void showAddresses(ArrayList addresses);
    void dismissDialog();
}
