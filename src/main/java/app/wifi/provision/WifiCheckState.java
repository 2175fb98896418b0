/*
 * Reads the camera's Wi-Fi state once: next marks the item busy, fetches the state, marks the item
 * done and moves on. readWifiInfo is final and shared with WifiCheckAgainState, which calls it
 * again and again while it polls.
 */
package app.wifi.provision;

import com.valterix.cam3.R;
import com.valterix.model.ble.entity.GetWifiInfoData;
import com.valterix.model.ble.entity.GetWifiInfoEntity;

import java.io.IOException;

import app.ble.BleManager;
import app.startup.GContextInitializer;
import app.state.BaseState;
import app.state.GroupItem;

/**
 * Reads the camera's Wi-Fi state over BLE (getWifiInfo) into info. Not shown in the list.
 */
public class WifiCheckState extends BaseState {
    public boolean staMode;
    public GetWifiInfoData info;

    public WifiCheckState() {
        this(new GroupItem(GContextInitializer.getString(R.string.config_wifi)));
        ((GroupItem) item).level = 0;
    }

    protected WifiCheckState(GroupItem item) {
        super(item);
    }

    @Override
    public BaseState next() throws IOException {
        GroupItem item = (GroupItem) this.item;
        item.setState(1);
        info = readWifiInfo();
        item.setState(2);
        return next;
    }

    /**
     * Waits up to 5 s for the BLE reply. A nonzero code, or a reply with no data, becomes an
     * IOException that carries the camera's message, so callers only ever get a filled-in data
     * object.
     */
    public final GetWifiInfoData readWifiInfo() throws IOException {
        GetWifiInfoEntity reply = BleManager.instance.request("getWifiInfo", null, 5000L, GetWifiInfoEntity.class);
        if (reply.getCode() != 0 || reply.getData() == null) {
            throw new IOException(reply.getMessage());
        }
        return reply.getData();
    }
}
