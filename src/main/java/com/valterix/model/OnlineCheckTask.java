/*
 * Checks one device uid for online state on a worker thread and writes the result into the
 * repository's shared status map, counting down the caller's latch.
 */
package com.valterix.model;

import com.tutk.IOTC.IOTCAPIs;

import java.util.concurrent.CountDownLatch;

/**
 * Type 0 checks whether one uid is online and counts down the latch.
 */
public final class OnlineCheckTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object sn;
    public final Object extra;

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                DeviceRepository cameraRepository = (DeviceRepository) this.target;
                String uid = (String) this.sn;
                CountDownLatch countDownLatch = (CountDownLatch) this.extra;
                try {
                    // The map gets true only when the check returns 0. If it throws, the false
                    // that CameraSyncTask stored earlier stays.
                    cameraRepository.tutkStatus.put(uid, IOTCAPIs.IOTC_Check_Device_OnlineEx(uid, null, cameraRepository.st_iotcCheckDeviceOutput, 2000, new int[10000]) == 0);
                } catch (Exception e) {
                }
                // Placed outside the try, so the caller's await still finishes when the check
                // throws. Other type values do nothing.
                countDownLatch.countDown();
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
