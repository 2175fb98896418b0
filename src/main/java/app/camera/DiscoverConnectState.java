/*
 * Discovery step of the connect state machine, driven by the state of its GroupItem. From state 0
 * it marks the item as running, starts a DeviceDiscover on the IO scheduler and returns the
 * presenter's secondaryQueue. DiscoverResultCallback later sets state 2 or 3. A later next() call
 * in state 2 stamps the camera's update time, saves the camera and returns null, and a call in
 * state 3 fails with IOException.
 */
package app.camera;

import com.valterix.common.util.HiScheduler;
import com.valterix.model.DeviceRepository;
import com.valterix.model.DeviceDiscover;

import app.state.BaseState;
import app.state.GroupItem;

import java.io.IOException;

public final class DiscoverConnectState extends BaseState {

    public final DeviceConnectPresenter presenter;

    @Override
    public final BaseState next() throws IOException {
        GroupItem stateData = (GroupItem) this.item;
        int mState = stateData.state;
        DeviceConnectPresenter connPresenter = this.presenter;
        switch (mState) {
            case 0:
                // State 1 is set before discovery starts, so a repeated next() while discovery
                // runs lands in the waiting branch and does not start a second search.
                stateData.setState(1);
                DiscoverResultCallback callback = new DiscoverResultCallback(stateData);
                DeviceDiscover deviceDiscover = new DeviceDiscover(new DiscoverListener(connPresenter, callback));
                // The discoverer is kept on the presenter because DeviceCheckRunnable reads its
                // discoveredLocations from there.
                connPresenter.discover = deviceDiscover;
                HiScheduler.IO.execute(connPresenter.discover);
                return connPresenter.secondaryQueue;
            case 1:
            default:
                return connPresenter.secondaryQueue;
            case 2:
                // Whole seconds as text: 5500 ms gives "5".
                connPresenter.camera.setLast_update_time(System.currentTimeMillis() / 1000 + "");
                DeviceRepository mRepo = DeviceRepository.INSTANCE;
                mRepo.saveCamera(connPresenter.camera);
                // null means no next step, unlike the other branches.
                return null;
            case 3:
                throw new IOException("ConnectState.STATE_FAIL");
        }
    }

    public DiscoverConnectState(DeviceConnectPresenter deviceConnectPresenter, GroupItem groupItem) {
        super(groupItem);
        this.presenter = deviceConnectPresenter;
    }
}
