/*
 * A step in a state machine driven by repeated next calls. The first call points the shared
 * BleManager at address and starts a 15-second deadline, then returns this so it is polled again.
 * Later calls watch the manager's state until it reaches 2, which moves on to next, or 3 or an
 * expired deadline, which throw. The group item's state records the progress.
 */
package app.wifi.provision;

import com.valterix.cam3.R;

import java.io.IOException;

import app.ble.BleManager;
import app.startup.GContextInitializer;
import app.state.BaseState;
import app.state.GroupItem;

/**
 * Links to the camera whose MAC is address over BLE; fails when no link stands within 15 s.
 */
public class BluetoothConnectState extends BaseState {
    /**
     * Must be set before the first next call, since that call copies it into the manager's
     * targetName.
     */
    public String address;
    /**
     * Absolute wall-clock time in milliseconds, set only on the first next call.
     */
    private long deadline;

    public BluetoothConnectState() {
        super(new GroupItem(GContextInitializer.getString(R.string.connect_camera)));
    }

    @Override
    public BaseState next() throws IOException {
        GroupItem item = (GroupItem) this.item;
        BleManager ble = BleManager.instance;
        switch (item.state) {
            // Starting at 1:00:00.000 gives a deadline of 1:00:15.000. A poll after that instant
            // fails unless the manager has already reached state 2.
            case 0:
                item.setState(1);
                ble.targetName = address;
                ble.update();
                deadline = System.currentTimeMillis() + 15000L;
                return this;
            case 1:
                // The success check runs before the failure check. A poll that finds state 2 after
                // the deadline still advances.
                if (ble.state == 2) {
                    item.setState(2);
                    return next;
                }
                if (ble.state == 3 || System.currentTimeMillis() > deadline) {
                    throw new IOException("BLE link failed");
                }
                return this;
            // Any item state other than 0 or 1 skips straight to next without touching the
            // manager.
            default:
                return next;
        }
    }
}
