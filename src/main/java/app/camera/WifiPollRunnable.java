/*
 * Watches the phone's current Wi-Fi SSID for the connect screen and sends each change to the main
 * thread as a UI update.
 */
package app.camera;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.View;

import com.valterix.app.camera.CameraConnectStaActivity;
import com.valterix.common.util.HiScheduler;

import app.ui3.BasePresenter;
import app.util.DeviceUtils;
import app.util.AppHandler;

public final class WifiPollRunnable implements Runnable {
    public final CameraConnectStaActivity activity;

    public WifiPollRunnable(CameraConnectStaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        String last = null;
        WifiManager wm = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        // Poll the current SSID while the presenter is active and report changes on the main thread
        while (activity.presenter instanceof BasePresenter && ((BasePresenter) activity.presenter).isAttached()) {
            // The SSID is read only while panelSix is visible. The 500 ms sleep still runs while
            // the panel is hidden.
            if (activity.binding.panelSix.getVisibility() == View.VISIBLE) {
                String ssid = DeviceUtils.getSsid(wm);
                // last starts as null, so the first SSID read is always posted. After that, only
                // changes are posted.
                if (!ssid.equals(last)) {
                    HiScheduler.Main.execute(new UiUpdateTask(activity, ssid, 0));
                    last = ssid;
                }
            }
            AppHandler.sleep(500L);
        }
    }
}
