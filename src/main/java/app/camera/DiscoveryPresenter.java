/*
 * Drives a device search and Wi-Fi setup run, built as a doubly linked chain of seven state
 * objects. showItems cancels the previous chain's nodes and increments sequence. It then links a
 * new chain from BluetoothConnectState to EstablishAgainState, tagging stages with that sequence,
 * stores values[1] as the head's address and starts a PollTask on the IO scheduler. connect later
 * writes the Wi-Fi credentials into the TaskProgressCallback stage, and isConnected starts one
 * ScanTask per run. cancel stops the current chain's nodes, and detachView clears the BLE
 * manager's listener and target name.
 */
package app.camera;

import android.text.TextUtils;

import com.valterix.common.util.HiScheduler;

import app.ble.BleManager;
import app.state.BaseState;
import app.ui3.BasePresenter;
import app.wifi.provision.BluetoothConnectState;
import app.wifi.provision.EstablishAgainState;
import app.wifi.provision.EstablishConnectionState;
import app.wifi.provision.WifiCheckAgainState;
import app.wifi.provision.WifiCheckState;
import app.wifi.provision.WifiSetupState;

import java.util.ArrayList;

public final class DiscoveryPresenter extends BasePresenter<DeviceSearchView> implements ConnectView {
    /**
     * This value is copied into the staMode of three stages at the next showItems. It is true
     * until hideLoading sets it false, and nothing in this class sets it back to true.
     */
    public boolean active = true;
    public EstablishConnectionState stageStore;
    public ProgressListener dataChain;
    public WifiCheckAgainState stageConvert;
    public WifiCheckState stageFetch;
    public TaskProgressCallback callback;
    /**
     * Incremented by each showItems. Stages and posted tasks keep the value they were made with,
     * so a task tagged 1 is stale once a later call has made this 2.
     */
    public long sequence = 0L;
    /**
     * Guards isConnected so that only one scan starts per run; showItems and retry clear it.
     */
    public boolean started2;
    public BluetoothConnectState chainHead;

    @Override
    public final void connect(String ssid, String password) {
        // Needs a prior showItems, because callback is null until then.
        WifiSetupState st = this.callback;
        st.ssid = ssid;
        st.password = password;
    }

    @Override
    public final void cancel() {
        BaseState node = chainHead;
        if (node != null) {
            for (BaseState n : (ArrayList<BaseState>) node.getNodes()) {
                n.cancel();
            }
        }
    }

    @Override
    public final boolean isConnected() {
        if (!started2) {
            started2 = true;
            getView().showScanResults(new ArrayList());
            HiScheduler.IO.execute(new ScanTask(this, 0));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void detachView() {
        super.detachView();
        BleManager manager = BleManager.instance;
        manager.listener = null;
        // TextUtils.isEmpty(null) returns true, so every detach resets targetName to the empty
        // string and calls update().
        if (TextUtils.isEmpty(null)) {
            manager.targetName = "";
            manager.update();
        }
    }

    @Override
    public final void hideLoading() {
        active = false;
    }

    @Override
    public final void showItems(String[] values) {
        // A new sequence number makes callbacks of older runs stale
        long l = sequence + 1L;
        sequence = l;
        BaseState node = chainHead;
        if (node != null) {
            ArrayList n = node.getNodes();

            for(int i=0;i<n.size();i++){
                BaseState s = (BaseState)n.get(i);
                s.cancel();
            }
        }

        chainHead = new BluetoothConnectState();
        dataChain = new ProgressListener(this, l);
        stageFetch = new WifiCheckState();
        stageStore = new EstablishConnectionState();
        callback = new TaskProgressCallback(this, l);
        stageConvert = new WifiCheckAgainState();
        EstablishAgainState stageSave = new EstablishAgainState();


        // The active value is copied now, so a later hideLoading affects only the next run.
        callback.staMode = active;
        stageFetch.staMode = active;
        stageConvert.staMode = active;

        // Link the stages into one chain in both directions
        chainHead.next = dataChain;
        dataChain.prev = chainHead;

        dataChain.next = stageFetch;
        stageFetch.prev = dataChain;

        stageFetch.next = stageStore;
        stageStore.prev = stageFetch;

        stageStore.next = callback;
        callback.prev = stageStore;

        callback.next = stageConvert;
        stageConvert.prev = callback;

        stageConvert.next = stageSave;
        stageSave.prev = stageConvert;

        // values must have at least two entries; only values[1] is read.
        chainHead.address = values[1];
        started2 = false;
        getView().showAddresses(new ArrayList<>());
        HiScheduler.IO.execute(new PollTask(this, l));
    }

    @Override
    public final void retry() {
        started2 = false;
    }
}
