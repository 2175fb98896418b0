/*
 * Task that reports through its callback whether the device's current Wi-Fi SSID, read through the
 * context of the presenter's view, equals the expected name.
 */
package app.camera;

import app.callback.Callback2;
import app.util.DeviceUtils;

public final class UserMatchCheck implements Runnable {

    public final DeviceConnectPresenter presenter;
    public final String expectedName;
    public final Callback2 callback;

    @Override
    public final void run() {
        // The presenter's view must be a CameraView, or the cast throws.
        CameraView view = (CameraView) this.presenter.getView();
        String wifiSsid = DeviceUtils.getWifiSsid(view.getHostContext());
        // equals is called on the expected name, so a null current SSID gives FALSE.
        if (this.expectedName.equals(wifiSsid)) {
            this.callback.onResult(Boolean.TRUE);
        } else {
            this.callback.onResult(Boolean.FALSE);
        }
    }

    public UserMatchCheck(DeviceConnectPresenter deviceConnectPresenter, String str, Callback2 callback2) {
        this.presenter = deviceConnectPresenter;
        this.expectedName = str;
        this.callback = callback2;
    }
}
