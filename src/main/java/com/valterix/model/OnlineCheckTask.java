package com.valterix.model;

import com.tutk.IOTC.IOTCAPIs;

import media.LoadData;

import java.util.concurrent.CountDownLatch;

/**
 * Type 0 checks whether one uid is online and counts down the latch. Any other type hands target's
 * a and b, plus the LoadData, to j0.
 */
public final class OnlineCheckTask implements Runnable {
    public final int type;
    public final Object target;
    /**
     * For type 0 this field holds a camera uid, not a serial number.
     */
    public final Object sn;
    public final Object extra;

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                CameraRepository cameraRepository = (CameraRepository) this.target;
                String uid = (String) this.sn;
                CountDownLatch countDownLatch = (CountDownLatch) this.extra;
                try {
                    // Only a return value of 0 counts as online; an Exception leaves the state
                    // false.
                    cameraRepository.onlineStates.put(uid, IOTCAPIs.IOTC_Check_Device_OnlineEx(uid, null, cameraRepository.onlineCheckContext, 2000, new int[10000]) == 0);
                } catch (Exception e) {
                }
                // Reached even when the check throws an Exception, so the waiting sync task is
                // never left blocked.
                countDownLatch.countDown();
                return;
            }
            default: {
                com.google.android.exoplayer2.source.j_2.a_2 dispatcher = (com.google.android.exoplayer2.source.j_2.a_2) this.target;
                com.google.android.exoplayer2.source.j_2 listener = (com.google.android.exoplayer2.source.j_2) this.sn;
                LoadData loadData = (LoadData) this.extra;
                listener.j0(dispatcher.a, dispatcher.b, loadData);
                return;
            }
        }
    }

    public OnlineCheckTask(Object target, int type, Object sn, Object extra) {
        this.type = type;
        this.target = target;
        this.sn = sn;
        this.extra = extra;
    }
}
