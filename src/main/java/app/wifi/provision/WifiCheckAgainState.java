package app.wifi.provision;

import com.valterix.cam3.R;

import java.io.IOException;

import app.startup.GContextInitializer;
import app.state.BaseState;
import app.state.GroupItem;
import app.util.AppHandler;

/**
 * After the switch, reads the camera's Wi-Fi state every second until it reports station mode
 * connected (for up to 60 s); a failed join ends the step with the camera's reason.
 */
public class WifiCheckAgainState extends WifiCheckState {
    private long deadline;

    public WifiCheckAgainState() {
        super(new GroupItem(GContextInitializer.getString(R.string.wait_connect)));
    }

    @Override
    public BaseState next() throws IOException {
        GroupItem item = (GroupItem) this.item;
        if (item.state == 0) {
            item.setState(1);
            deadline = System.currentTimeMillis() + 60000L;
        }
        info = readWifiInfo();
        if ("STA".equalsIgnoreCase(info.getMode()) && "connected".equalsIgnoreCase(info.getStatus())) {
            item.setState(2);
            return next;
        }
        if ("failed".equalsIgnoreCase(info.getStatus()) || System.currentTimeMillis() > deadline) {
            item.message = info.getStaFailReason();
            throw new IOException("camera did not join " + info.getSsid());
        }
        AppHandler.sleep(1000L);
        return this;
    }
}
