/*
 * Wi-Fi step of the connect state machine, driven by the state of its GroupItem. From state 0 it
 * shows the connecting UI and marks the item as running. If Wi-Fi is on, it leaves any network
 * other than the QR code's SSID and schedules a CameraRunnable to run 1000 ms later, which reports
 * through ConnectResultCallback. States 0 and 1 return the presenter's requestQueue. State 2
 * clears the view and moves on to secondaryQueue, and state 3 clears the view and fails with
 * IOException.
 */
package app.camera;

import android.content.Context;
import android.net.wifi.WifiManager;

import app.state.BaseState;
import app.state.GroupItem;
import app.util.AppHandler;
import app.util.DeviceUtils;

import java.io.IOException;

public final class WifiConnectState extends BaseState {

    public final DeviceConnectPresenter presenter;

    @Override
    public final BaseState next() throws IOException {
        GroupItem stateData = (GroupItem) this.item;
        int mState = stateData.state;
        DeviceConnectPresenter connPresenter = this.presenter;
        switch (mState) {
            case 0:
                CameraView cameraView = (CameraView) connPresenter.getView();
                cameraView.showConnecting();
                // State 1 is set before anything is scheduled, so a repeated next() while the
                // check is pending lands in the waiting branch.
                stateData.setState(1);
                ConnectResultCallback callback = new ConnectResultCallback(stateData, 0);
                WifiManager wifiManager = (WifiManager) ((CameraView) connPresenter.getView()).getHostContext().getSystemService(Context.WIFI_SERVICE);
                // With Wi-Fi off the step fails at once with state 3. Otherwise it leaves any
                // other network and checks again 1000 ms later.
                if (wifiManager.isWifiEnabled()) {
                    // The QR code's SSID is the receiver of equals, so a null current SSID counts
                    // as different and leads to the disconnect.
                    if (!connPresenter.qrEntity.ssid.equals(DeviceUtils.getWifiSsid(connPresenter.getView().getHostContext()))) {
                        wifiManager.disconnect();
                    }
                    // CameraRunnable gets the same callback, so its result is what moves the item
                    // to state 2 or 3.
                    AppHandler.handler.postDelayed(new CameraRunnable(connPresenter, 0, callback), 1000);
                } else {
                    callback.onResult(false);
                }
                // requestQueue is returned even after an immediate failure. The failure shows up
                // on the following next() call, in state 3.
                return connPresenter.requestQueue;
            case 1:
            default:
                return connPresenter.requestQueue;
            case 2:
                CameraView cameraView2 = (CameraView) connPresenter.getView();
                cameraView2.showEmpty();
                return connPresenter.secondaryQueue;
            case 3:
                CameraView cameraView3 = (CameraView) connPresenter.getView();
                cameraView3.showEmpty();
                // showEmpty runs before the throw, so the view leaves the connecting state on
                // failure as well as on success.
                throw new IOException("ConnectState.STATE_FAIL");
        }
    }

    public WifiConnectState(DeviceConnectPresenter deviceConnectPresenter, GroupItem groupItem) {
        super(groupItem);
        this.presenter = deviceConnectPresenter;
    }
}
