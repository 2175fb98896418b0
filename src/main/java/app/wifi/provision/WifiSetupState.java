/*
 * Works over two passes of next. The first pass picks a callback from the phone's current Wi-Fi
 * name and returns this. The second pass waits until ssid is filled in, then sends it with
 * password to the camera. ssid and password are set from outside the class; next only reads them.
 */
package app.wifi.provision;

import android.text.TextUtils;

import com.valterix.cam3.R;
import com.valterix.model.ble.entity.Switch2STAEntity;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ble.BleManager;
import app.startup.GContextInitializer;
import app.state.BaseState;
import app.state.GroupItem;
import app.util.AppHandler;
import app.util.DeviceUtils;

/**
 * Gets the Wi-Fi name and password from the user (onNoSsid when the phone is on no Wi-Fi,
 * onSsidReady with the phone's Wi-Fi name otherwise), then has the camera join it in station
 * mode (switch2STA).
 */
public abstract class WifiSetupState extends BaseState {
    /**
     * Volatile, so a value set on another thread is seen by the 200 ms polling in next. An empty
     * or null ssid means the state is still waiting.
     */
    public volatile String ssid;
    public volatile String password;
    public boolean staMode;

    public WifiSetupState() {
        super(new GroupItem(GContextInitializer.getString(R.string.config_wifi)));
    }

    public abstract void onNoSsid();

    public abstract void onSsidReady(String ssid);

    public abstract void onCredentialsReady();

    public abstract void onLoadFailed();

    @Override
    public BaseState next() throws IOException {
        GroupItem item = (GroupItem) this.item;
        switch (item.state) {
            case 0:
                item.setState(1);
                String phoneSsid = DeviceUtils.getWifiSsid(GContextInitializer.application);
                if (TextUtils.isEmpty(phoneSsid)) {
                    onNoSsid();
                } else {
                    onSsidReady(phoneSsid);
                }
                return this;
            case 1:
                // Any non-empty ssid ends the wait. password is put into the request as it stands,
                // even when it is null or empty.
                if (TextUtils.isEmpty(ssid)) {
                    AppHandler.sleep(200L);
                    return this;
                }
                onCredentialsReady();
                // LinkedHashMap keeps ssid before password whenever the map is iterated.
                Map<String, String> data = new LinkedHashMap<>();
                data.put("ssid", ssid);
                data.put("password", password);
                Switch2STAEntity reply = BleManager.instance.request("switch2STA", data, 10000L, Switch2STAEntity.class);
                if (reply.getCode() != 0) {
                    onLoadFailed();
                    item.message = reply.getMessage();
                    throw new IOException("switch2STA refused");
                }
                item.setState(2);
                return next;
            default:
                return next;
        }
    }
}
