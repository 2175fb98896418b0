/*
 * Holds the app-wide camera state as a single eager instance: the user's own cameras, keyed by
 * serial and persisted in cameraStore, and shared cameras read from the stored user share list.
 * The constructor loads both and builds allCameras, a flat list in which each share's header entry
 * is followed by that share's cameras. It also registers a Wi-Fi receiver that posts follow-up
 * tasks to the main scheduler once started is set and no refresh is running. refresh marks the
 * object as refreshing, tells listeners that loading has begun and hands off to CameraRefreshTask
 * on the IO scheduler. updateStatuses folds deviceStatus and tutkStatus into the entities,
 * persists the user's own cameras and posts listener notification to the main scheduler. The shown
 * methods take no lock around these plain HashMaps.
 */
package com.valterix.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.text.TextUtils;

import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.UserKey;
import com.valterix.common.util.HiScheduler;
import com.valterix.entity.CameraEntity;
import com.valterix.entity.CameraListEntity;
import com.valterix.entity.ShareEntity;
import com.tutk.IOTC.P2PTunnelAPIs;
import com.tutk.IOTC.St_IOTCCheckDeviceOutput;
import com.tutk.IOTC.sP2PTunnelSessionInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.startup.GContextInitializer;
import app.ui2.DelayedRunnable;
import app.util.JsonParser;
import retrofit2.Response;

public final class DeviceRepository {
    /**
     * Built during class initialisation, so the first access reads both stores and registers the
     * receiver. GContextInitializer.application must already be set by then.
     */
    public static final DeviceRepository INSTANCE = new DeviceRepository();

    /**
     * Maps serial to the user's own CameraEntity. Each entry is mirrored as JSON in cameraStore
     * under the same key.
     */
    public final HashMap cameras = new HashMap<>();
    /**
     * Maps serial to a shared CameraEntity. saveCamera never persists these entries.
     */
    public final HashMap sharedCameras = new HashMap<>();
    /**
     * Maps serial to a String array holding the IP at index 0 and the firmware version at index 1.
     * A missing key means offline.
     */
    public final HashMap deviceStatus = new HashMap<>();
    /**
     * Maps camera uid to a Boolean TUTK flag. A missing key counts as false.
     */
    public final HashMap tutkStatus = new HashMap<>();
    /**
     * Holds share header entries, which carry only a remark and the share flag, followed by each
     * share's cameras in list order.
     */
    public final ArrayList allCameras = new ArrayList<>();
    public final HashMap listeners = new HashMap<>();
    public long lastUpdateTime;
    public long discoverDuration;
    public long httpCost;
    public long onlineCheckCost;
    public boolean started;
    public Response<CameraListEntity> cameraListResponse;
    public P2PTunnelAPIs tunnelApis;
    public long lastRefreshTime;
    public boolean refreshing;
    public final Object lock = new Object();
    public final St_IOTCCheckDeviceOutput st_iotcCheckDeviceOutput = new St_IOTCCheckDeviceOutput();
    public final TunnelAgentAuthCallback tunnelAgentAuthCallback = new TunnelAgentAuthCallback();

    public DeviceRepository() {

        String[] keys = AppKvStore.cameraStore.allKeys();

        if (keys != null) {
            for (String key : keys) {
                String cameraJson = AppKvStore.cameraStore.getString(key, "");
                // Keys with empty stored JSON are skipped instead of being parsed.
                if (!TextUtils.isEmpty(cameraJson)) {
                    CameraEntity camera = JsonParser.gson.fromJson(CameraEntity.class, cameraJson);
                    cameras.put(key, camera);
                }
            }
        }

        String appShareJson = AppKvStore.getUser(UserKey.CAMERA);
        if (!TextUtils.isEmpty(appShareJson)) {
            CameraListEntity cameraListEntity = JsonParser.gson.fromJson(CameraListEntity.class, appShareJson);
            List<ShareEntity> shareList = cameraListEntity.getShare_list();
            if (shareList != null) {
                for (ShareEntity share : shareList) {
                    // A share with a null or empty camera list gets no header entry at all.
                    if (share.getCamera_list() != null && !share.getCamera_list().isEmpty()) {
                        String shareName = share.getShare_name();
                        // The header entry has no serial, so the serial check in updateStatuses
                        // skips it.
                        CameraEntity remark = new CameraEntity();
                        remark.setRemark(shareName);
                        remark.setShare(true);
                        allCameras.add(remark);

                        for (CameraEntity cameraEntity : share.getCamera_list()) {
                            String sn = cameraEntity.getSn();
                            cameraEntity.setSn(sn);
                            cameraEntity.setShare(true);
                            // Shared cameras start offline and non-TUTK until updateStatuses
                            // applies fresh status data.
                            cameraEntity.setOnline(false);
                            cameraEntity.setTUTK(false);
                            sharedCameras.put(cameraEntity.getSn(), cameraEntity);
                            allCameras.add(cameraEntity);
                        }
                    }
                }
            }
        }

        IntentFilter wifiStateChange = new IntentFilter();
        wifiStateChange.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

        GContextInitializer.application.registerReceiver(new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                    Parcelable networkInfoParcelable = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    if (networkInfoParcelable == null) {
                        return;
                    }
                    NetworkInfo networkInfo = (NetworkInfo) networkInfoParcelable;
                    NetworkInfo.State state = networkInfo.getState();
                    if (state == NetworkInfo.State.CONNECTED) {
                        // Both branches do nothing before started is set or while a refresh is in
                        // progress.
                        if (!refreshing && started) {
                            HiScheduler.Main.execute(new DelayedRunnable(DeviceRepository.this, 1));
                        }
                    } else if (state == NetworkInfo.State.DISCONNECTED) {
                        state.name();
                        if (!refreshing && started) {
                            HiScheduler.Main.execute(new DeferredActionTask(DeviceRepository.this, 0));
                        }
                    }
                }
            }
        }, wifiStateChange);
    }

    /**
     * When a serial is both owned and shared, the owned entity wins. The method returns null if
     * the serial is in neither map.
     */
    public final CameraEntity getCamera(String sn) {
        CameraEntity camera = (CameraEntity) cameras.get(sn);
        if (camera != null) {
            return camera;
        }
        return (CameraEntity) sharedCameras.get(sn);
    }

    /**
     * Shared cameras and cameras without a serial are ignored. Otherwise both the map entry and
     * the stored JSON under the serial are overwritten.
     */
    public final void saveCamera(CameraEntity camera) {
        if (camera == null || camera.getSn() == null || camera.isShare()) {
            return;
        }
        camera.setSn(camera.getSn());
        cameras.put(camera.getSn(), camera);
        AppKvStore.cameraStore.encode(camera.getSn(), JsonParser.gson.toJson(camera));
    }

    public final void refresh(long delaySeconds) {
        // Calls made during an active refresh are dropped rather than queued. This method never
        // clears refreshing.
        if (refreshing || !started) {
            return;
        }

        long refreshStartTime = System.currentTimeMillis();
        refreshing = true;

        for (CameraListener listener : (Collection<CameraListener>) listeners.values()) {
            listener.onLoadStart();
        }

        HiScheduler.IO.execute(new CameraRefreshTask(this, delaySeconds, refreshStartTime));
    }

    /**
     * Removes the camera from memory and from the store. A shared camera with the same serial
     * stays in sharedCameras.
     */
    public final void removeCamera(CameraEntity cameraEntity) {
        if (cameraEntity == null || cameraEntity.getSn() == null) {
            return;
        }
        cameras.remove(cameraEntity.getSn());
        AppKvStore.cameraStore.remove(cameraEntity.getSn());
    }

    public final void updateStatuses(boolean hideAllListeners) {

        Iterator iterator = cameras.values().iterator();
        while (iterator.hasNext()) {
            CameraEntity camera = (CameraEntity) iterator.next();

            // For example, if deviceStatus maps "SN1" to {ip, fw}, that camera becomes online with
            // that IP and firmware. A missing entry marks it offline but keeps its old IP and
            // firmware.
            String[] deviceStatusArray = (String[]) deviceStatus.get(camera.getSn());
            if (deviceStatusArray != null) {
                camera.setOnline(true);
                camera.setIp(deviceStatusArray[0]);
                camera.setFirmware_version(deviceStatusArray[1]);
            } else {
                camera.setOnline(false);
            }

            String uid = camera.getUid();
            if (!TextUtils.isEmpty(uid)) {
                Boolean tutkStatus = (Boolean) this.tutkStatus.get(uid);
                if (tutkStatus != null) {
                    camera.setTUTK(tutkStatus);
                } else {
                    camera.setTUTK(false);
                }
            } else {
                camera.setTUTK(false);
            }

            // saveCamera puts the camera back under a key that already exists. This replaces a
            // value without changing the map's structure, so the values iterator stays valid.
            saveCamera(camera);
        }

        Collection<CameraEntity> shares = sharedCameras.values();
        for (CameraEntity camera : shares) {
            String[] deviceStatusArray = (String[]) deviceStatus.get(camera.getSn());
            if (deviceStatusArray != null) {
                camera.setOnline(true);
                camera.setIp(deviceStatusArray[0]);
                camera.setFirmware_version(deviceStatusArray[1]);
            } else {
                camera.setOnline(false);
            }

            String uid = camera.getUid();
            if (!TextUtils.isEmpty(uid)) {
                Boolean tutkStatus = (Boolean) this.tutkStatus.get(uid);
                if (tutkStatus != null) {
                    camera.setTUTK(tutkStatus);
                } else {
                    camera.setTUTK(false);
                }
            } else {
                camera.setTUTK(false);
            }
        }

        // These entries are the same objects as in sharedCameras, except when a serial appears in
        // more than one share. In that case the map keeps the last copy, and this loop copies its
        // status onto the earlier ones.
        for (CameraEntity camera : (ArrayList<CameraEntity>) allCameras) {
            String sn = camera.getSn();
            if (!TextUtils.isEmpty(sn)) {
                CameraEntity shareCamera = (CameraEntity) sharedCameras.get(sn);
                if (shareCamera != null) {
                    camera.setOnline(shareCamera.isOnline());
                    camera.setTUTK(shareCamera.isTUTK());
                    camera.setFirmware_version(shareCamera.getFirmware_version());
                    camera.setIp(shareCamera.getIp());
                }
            }
        }

        // Notification runs on the main scheduler only after every map has been updated. The flag
        // is passed on unchanged.
        HiScheduler.Main.execute(new ListenerNotifyTask(this, hideAllListeners));
    }


    public final ArrayList getCameraList() {
        // Returns a new list each call, so later changes to the map do not change it. The entities
        // inside are the same objects.
        return new ArrayList(cameras.values());
    }


    public static final class TunnelAgentAuthCallback implements P2PTunnelAPIs.tunnelAgentAuthCB {
        @Override
        public final void onTunnelAgentAuth(String[] users, String[] passwords, Object obj) {
            // Writes into slot 0 of each array, so both must have a length of at least one.
            passwords[0] = "TUNNEL_PASSWORD";
            users[0] = "admin";
        }
    }

    /**
     * Ignores status changes and reports 0 for every session-info change.
     */
    public static final class NoOpTunnelCallback implements P2PTunnelAPIs.IP2PTunnelCallback {
        @Override
        public final void onTunnelStatusChanged(int i1, int i2) {

        }

        @Override
        public final int onTunnelSessionInfoChanged(sP2PTunnelSessionInfo sP2PTunnelSessionInfo) {
            return 0;
        }
    }


    /**
     * Pairs discovery with a CountDownLatch, so a thread waiting on the latch resumes once the
     * search finishes.
     */
    public static final class CountDownDiscoverCallback implements DeviceDiscover.DiscoveryListener {

        public final DeviceRepository owner;

        public final CountDownLatch latch;

        public CountDownDiscoverCallback(DeviceRepository owner, CountDownLatch latch) {
            this.owner = owner;
            this.latch = latch;
        }

        @Override
        public final void onSearchFinished() {
            // Expects discoverDuration to hold the search start time and replaces it with the
            // elapsed milliseconds. For example, a start at 1000 and a finish at 1350 store 350.
            this.owner.discoverDuration = System.currentTimeMillis() - this.owner.discoverDuration;
            this.latch.countDown();
        }

        @Override
        public final void onDeviceFound() {
        }
    }

    public interface CameraListener {

        public void onUpdate();

        public void onLoadStart();

        public void onLoadFinish();
    }
}
