/*
 * Drives the grant wait as a small state machine on GroupItem.state: 0 starts the 60 s clock, 1
 * polls the camera over BLE once per call, and 2 means granted. Each call that returns this
 * expects the caller to call next again, so the wait is spread over repeated calls instead of one
 * blocking loop.
 */
package app.wifi.provision;

import com.valterix.cam3.R;
import com.valterix.model.ble.entity.GrantEntity;

import java.io.IOException;

import app.ble.BleManager;
import app.startup.GContextInitializer;
import app.state.BaseState;
import app.state.GroupItem;
import app.util.AppHandler;

/**
 * Asks the camera to grant this phone until the user presses the camera's button, for up to 60 s.
 * onGrantRetry gets the seconds left: 60 when the wait starts, 0 when it ends.
 */
public abstract class GrantAuthState extends BaseState {
    private long deadline;
    private int shown;

    public GrantAuthState() {
        super(new GroupItem(GContextInitializer.getString(R.string.grant_camera)));
    }

    public abstract void onGrantRetry(int secs);

    @Override
    public BaseState next() throws IOException {
        GroupItem item = (GroupItem) this.item;
        switch (item.state) {
            case 0:
                item.setState(1);
                deadline = System.currentTimeMillis() + 60000L;
                shown = 60;
                onGrantRetry(60);
                return this;
            case 1:
                GrantEntity reply = BleManager.instance.request("grant", null, 5000L, GrantEntity.class);
                if (reply.getCode() == 0) {
                    onGrantRetry(0);
                    item.setState(2);
                    return next;
                }
                // Rounds the time left up to whole seconds: 12,300 ms left gives 13 and 1 ms gives
                // 1, so the count reaches 0 and fails only at or past the deadline.
                int left = (int) ((deadline - System.currentTimeMillis() + 999) / 1000);
                if (left <= 0) {
                    onGrantRetry(0);
                    item.message = reply == null ? null : reply.getMessage();
                    throw new IOException("not granted");
                }
                // Reports only when the whole-second count changes, so the roughly 900 ms pauses
                // between polls do not repeat the same value.
                if (left != shown) {
                    shown = left;
                    onGrantRetry(left);
                }
                AppHandler.sleep(900L);
                return this;
            default:
                return next;
        }
    }
}
