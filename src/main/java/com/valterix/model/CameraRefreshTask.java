/*
 * Runs one full camera refresh while holding the repository lock. After an optional delay it
 * starts the tunnel agent, then runs LAN device discovery and the server sync side by side on the
 * IO scheduler and waits on a two-count latch for both. The devices that were found become a map
 * from serial number to address and firmware. Timing figures are stored as an option, statuses are
 * updated, and listeners are told on the main scheduler that loading has finished.
 */
package com.valterix.model;

import android.text.TextUtils;

import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.OptKey;
import com.valterix.common.util.HiScheduler;
import com.tutk.IOTC.P2PTunnelAPIs;

import app.util.AppHandler;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class CameraRefreshTask implements Runnable {
    public final DeviceRepository owner;

    public CameraRefreshTask(DeviceRepository owner, long delayMillis, long totalCost) {
        this.owner = owner;
        this.delayMillis = delayMillis;
    }

    public final long delayMillis;

    @Override
    public final void run() {
        DeviceRepository cameraRepository = this.owner;
        long delay = this.delayMillis;
        // Holding the lock serializes refreshes. The optional pause happens inside the lock, so a
        // delayed refresh also blocks any other refresh for the whole delay.
        synchronized (cameraRepository.lock) {
            if (delay > 0) {
                AppHandler.pause(delay);
            }
            if (cameraRepository.tunnelApis == null) {
                cameraRepository.tunnelApis = new P2PTunnelAPIs(new DeviceRepository.NoOpTunnelCallback());
            }
            cameraRepository.tunnelApis.P2PTunnelAgentInitialize(100);
            cameraRepository.discoverDuration = System.currentTimeMillis();
            // The count is 2 because CameraSyncTask counts down once when it ends. The discover
            // callback is handed the same latch and has to supply the other count before await
            // returns.
            CountDownLatch countDownLatch = new CountDownLatch(2);
            DeviceDiscover deviceDiscover = new DeviceDiscover(new DeviceRepository.CountDownDiscoverCallback(cameraRepository, countDownLatch));
            // Cleared before the sync starts, so a response left over from an earlier refresh is
            // never read here. CameraSyncTask fills it again.
            cameraRepository.cameraListResponse = null;
            HiScheduler.IO.execute(deviceDiscover);
            cameraRepository.httpCost = System.currentTimeMillis();
            HiScheduler.IO.execute(new CameraSyncTask(cameraRepository, countDownLatch));
            try {
                // An interrupt is swallowed, and processing goes on with whatever discovery and
                // sync results exist by then.
                countDownLatch.await();
            } catch (InterruptedException e) {
            }
            cameraRepository.deviceStatus.clear();
            ArrayList<Map> devices = new ArrayList<>(deviceDiscover.discoveredLocations.values());
            for (Map map : devices) {
                String urlBase = (String) map.get("URLBase");
                String firmware = (String) map.get("firmware");
                String serialNumber = (String) map.get("serialNumber");
                String friendlyName = (String) map.get("friendlyName");
                if (!(TextUtils.isEmpty(urlBase) || TextUtils.isEmpty(serialNumber) || TextUtils.isEmpty(friendlyName))) {
                    String host = urlBase.replace("http://", "");
                    cameraRepository.deviceStatus.put(serialNumber, new String[]{host, firmware});
                }
            }
            // CameraSyncTask turned httpCost and onlineCheckCost into elapsed times before it
            // counted down its latch.
            String cost = "H:" + cameraRepository.httpCost + " D:" + cameraRepository.discoverDuration + " T:" + cameraRepository.onlineCheckCost;
            AppKvStore.setOpt(OptKey.CAMERA_REFRESH_COST, cost);
            cameraRepository.updateStatuses(true);
            // Cleared before ListenerCloseTask is posted to the main scheduler to call onLoadFinish
            // on every listener.
            cameraRepository.refreshing = false;
            HiScheduler.Main.execute(new ListenerCloseTask(cameraRepository));
        }
    }
}
