package app.wifi.provision;

import java.io.IOException;

import app.ble.BleManager;
import app.state.BaseState;
import app.state.GroupItem;

/**
 * Makes sure the BLE link to the chain's camera still stands, linking again if it dropped. Not
 * shown in the list.
 */
public class EstablishConnectionState extends BluetoothConnectState {
    public EstablishConnectionState() {
        ((GroupItem) item).level = 0;
    }

    @Override
    public BaseState next() throws IOException {
        if (((GroupItem) item).state == 0) {
            address = BleManager.instance.targetName;
        }
        return super.next();
    }
}
