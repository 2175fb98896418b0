/*
 * Syncs the repository's camera list with the server on an IO thread, then checks every known
 * device uid for online state. With no stored user token it only unbinds local cameras whose id is
 * 0. With a token it caches the fetched list and either pushes the pending local cameras or, when
 * none are pending, replaces the local store with the server list; it then rebuilds the
 * shared-camera data. The online checks fan out to OnlineCheckTask on the TUTK scheduler through a
 * second latch. The task ends by counting down the latch that CameraRefreshTask gave it.
 */
package com.valterix.model;

import android.text.TextUtils;

import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.UserKey;
import com.valterix.common.util.HiScheduler;
import com.valterix.config.Api;
import com.valterix.entity.AddCameraEntity;
import com.valterix.entity.AddCameraListEntity;
import com.valterix.entity.BaseEntity;
import com.valterix.entity.CameraEntity;
import com.valterix.entity.CameraListEntity;
import com.valterix.entity.ShareEntity;

import app.http.RetrofitManager;
import app.util.AppHandler;
import app.util.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

import retrofit2.Response;

public final class CameraSyncTask implements Runnable {
    public final DeviceRepository owner;
    public final CountDownLatch latch;

    public CameraSyncTask(DeviceRepository owner, CountDownLatch latch) {
        this.owner = owner;
        this.latch = latch;
    }

    @Override
    public final void run() {
        // Stays null unless the camera list was fetched and synced; only then are shares read.
        CameraListEntity cameraListEntity = null;
        DeviceRepository cameraRepository = this.owner;
        // These are live references to the repository's maps, so every change below edits
        // repository state directly.
        HashMap<String, CameraEntity> sharedCameras = cameraRepository.sharedCameras;
        HashMap<String, CameraEntity> cameras = cameraRepository.cameras;

        try {
            // The response is stored on the repository before anything else. If the call throws,
            // the outer catch skips straight to the online checks.
            cameraRepository.cameraListResponse = RetrofitManager.getService(Api.class).getCameraList().execute();
            if (TextUtils.isEmpty(AppKvStore.getUser(UserKey.TOKEN))) {
                ArrayList<AddCameraEntity> pendingCameras = new ArrayList<>();
                for (CameraEntity camera : cameras.values()) {
                    // An id of 0 marks a local camera that is still pending. These are unbound one
                    // at a time, and an exception on one is swallowed so the rest still run.
                    if (camera.getId() == 0) {
                        pendingCameras.add(new AddCameraEntity(camera));
                    }
                }
                if (!pendingCameras.isEmpty()) {
                    Iterator<AddCameraEntity> iterator = pendingCameras.iterator();
                    while (iterator.hasNext()) {
                        AddCameraEntity addCameraEntity = iterator.next();
                        try {
                            Response<BaseEntity> unbindResponse = RetrofitManager.getService(Api.class).unbindCamera(addCameraEntity.getSn(), addCameraEntity.getKey(), addCameraEntity.getAdd_time()).execute();
                            if (unbindResponse.body() != null) {
                                BaseEntity result = unbindResponse.body();
                                // Code "606" drops the camera from the repository and from the
                                // map. Code "200" sets the id to -2, which makes the token branch
                                // include that camera in its next add request.
                                if ("606".equals(result.getCode())) {
                                    CameraEntity camera = cameraRepository.getCamera(addCameraEntity.getSn());
                                    cameraRepository.removeCamera(camera);
                                    cameras.remove(addCameraEntity.getSn());
                                } else if ("200".equals(result.getCode())) {
                                    CameraEntity existing = cameras.get(addCameraEntity.getSn());
                                    if (existing != null && existing.getId() <= 0) {
                                        existing.setId(-2);
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            } else {
                Response<CameraListEntity> listResponse = cameraRepository.cameraListResponse;
                if (listResponse != null && listResponse.isSuccessful() && cameraRepository.cameraListResponse.body() != null) {
                    CameraListEntity body = cameraRepository.cameraListResponse.body();
                    // Only a body with code "200" is cached as JSON under UserKey.CAMERA and lets
                    // the share processing below run.
                    if ("200".equals(body.getCode())) {
                        AppKvStore.setUser(UserKey.CAMERA, JsonParser.gson.toJson(body));
                        HashMap<String, CameraEntity> remoteCameras = new HashMap<>();
                        if (body.getCamera_list() != null) {
                            for (CameraEntity remote : body.getCamera_list()) {
                                // Remote cameras with an empty sn are skipped, and for a duplicate
                                // sn the last one wins.
                                if (!TextUtils.isEmpty(remote.getSn())) {
                                    remoteCameras.put(remote.getSn(), remote);
                                }
                            }
                        }
                        ArrayList<AddCameraEntity> addList = new ArrayList<>();
                        for (CameraEntity camera : cameras.values()) {
                            // Ids 0 and -2 count as pending adds. For example, local ids {0, 7,
                            // -2} send two cameras.
                            if (camera.getId() == 0 || camera.getId() == -2) {
                                addList.add(new AddCameraEntity(camera));
                            }
                        }
                        if (!addList.isEmpty()) {
                            try {
                                // All pending cameras go in one request. On "606" every one of
                                // them is removed locally. On "200" each one still at id 0 or
                                // below gets -1, so it is not sent again.
                                Response<BaseEntity> addResponse = RetrofitManager.getService(Api.class).addCamera(new AddCameraListEntity(addList)).execute();
                                if (addResponse.body() != null) {
                                    BaseEntity result = addResponse.body();
                                    if ("606".equals(result.getCode())) {
                                        Iterator<AddCameraEntity> iterator = addList.iterator();
                                        while (iterator.hasNext()) {
                                            AddCameraEntity addCameraEntity = iterator.next();
                                            CameraEntity camera = cameraRepository.getCamera(addCameraEntity.getSn());
                                            cameraRepository.removeCamera(camera);
                                            cameras.remove(addCameraEntity.getSn());
                                        }
                                    } else if ("200".equals(result.getCode())) {
                                        Iterator<AddCameraEntity> iterator = addList.iterator();
                                        while (iterator.hasNext()) {
                                            AddCameraEntity addCameraEntity = iterator.next();
                                            CameraEntity existing = cameras.get(addCameraEntity.getSn());
                                            if (existing != null && existing.getId() <= 0) {
                                                existing.setId(-1);
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }
                        } else {
                            // The server list replaces both the persisted store and the in-memory
                            // map only when nothing is pending.
                            AppKvStore.cameraStore.clear();
                            cameras.clear();
                            for (CameraEntity remote : remoteCameras.values()) {
                                cameraRepository.saveCamera(remote);
                                cameras.put(remote.getSn(), remote);
                            }
                        }
                        // Shared cameras are cleared only on this path. Otherwise the previous
                        // shares and allCameras stay as they were.
                        sharedCameras.clear();
                        cameraListEntity = body;
                    }
                }
            }
        } catch (Exception e) {
        }
        if (cameraListEntity != null) {
            // allCameras is rebuilt as a sectioned list. Each share group that has cameras adds
            // one header entry, which carries the share name as its remark and the share flag,
            // followed by that group's cameras. For example, group A with 2 cameras and group B
            // with none give 3 entries.
            ArrayList<CameraEntity> shareList = cameraRepository.allCameras;
            try {
                shareList.clear();
                ArrayList<ShareEntity> shares = new ArrayList<>();
                if (cameraListEntity.getShare_list() != null) {
                    shares.addAll(cameraListEntity.getShare_list());
                }
                Iterator<ShareEntity> iterator = shares.iterator();
                while (iterator.hasNext()) {
                    ShareEntity shareEntity = iterator.next();
                    if (shareEntity.getCamera_list() != null && !shareEntity.getCamera_list().isEmpty()) {
                        String share_name = shareEntity.getShare_name();
                        CameraEntity header = new CameraEntity();
                        header.setRemark(share_name);
                        header.setShare(true);
                        shareList.add(header);
                        for (CameraEntity sharedCamera : shareEntity.getCamera_list()) {
                            sharedCamera.setSn(sharedCamera.getSn());
                            sharedCamera.setShare(true);
                            sharedCameras.put(sharedCamera.getSn(), sharedCamera);
                            shareList.add(sharedCamera);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        // Called once with the synced lists before the online checks, and again after them.
        cameraRepository.updateStatuses(false);
        cameraRepository.onlineCheckCost = System.currentTimeMillis();
        // Online state is keyed by uid rather than sn, so owned and shared cameras with the same
        // uid get a single check. Each uid starts as false, and only OnlineCheckTask can set it to
        // true.
        HashMap<String, Boolean> onlineStates = cameraRepository.tutkStatus;
        onlineStates.clear();
        for (CameraEntity camera : cameras.values()) {
            String sn = camera.getSn();
            String uid = camera.getUid();
            if (!(TextUtils.isEmpty(sn) || TextUtils.isEmpty(uid))) {
                if (!onlineStates.containsKey(uid)) {
                    onlineStates.put(uid, false);
                }
            }
        }
        for (CameraEntity camera : sharedCameras.values()) {
            String sn = camera.getSn();
            String uid = camera.getUid();
            if (!(TextUtils.isEmpty(sn) || TextUtils.isEmpty(uid))) {
                if (!onlineStates.containsKey(uid)) {
                    onlineStates.put(uid, false);
                }
            }
        }
        // The latch gets one count per distinct uid. With zero uids, await returns at once.
        CountDownLatch countDownLatch = new CountDownLatch(onlineStates.size());
        Iterator<String> iterator = onlineStates.keySet().iterator();
        while (iterator.hasNext()) {
            // The 50 ms pause spaces out the submissions and adds about 50 ms per uid to this
            // loop.
            AppHandler.pause(50L);
            HiScheduler.TUTK.execute(new OnlineCheckTask(cameraRepository, 0, iterator.next(), countDownLatch));
        }
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
        }
        // Start timestamps become elapsed times here. CameraRefreshTask stamped httpCost just
        // before it queued this task.
        cameraRepository.onlineCheckCost = System.currentTimeMillis() - cameraRepository.onlineCheckCost;
        cameraRepository.updateStatuses(false);
        cameraRepository.httpCost = System.currentTimeMillis() - cameraRepository.httpCost;
        // This has to run last, because CameraRefreshTask waits for this count before it reads
        // deviceStatus and the cost fields.
        this.latch.countDown();
    }
}
