package com.valterix.model;

import java.util.Collection;

public final class ListenerNotifyTask implements Runnable {
    public final DeviceRepository owner;
    public final boolean forceClose;

    public ListenerNotifyTask(DeviceRepository cameraRepository, boolean forceClose) {
        this.owner = cameraRepository;
        this.forceClose = forceClose;
    }

    @Override
    public final void run() {
        for (DeviceRepository.CameraListener cameraListener : (Collection<DeviceRepository.CameraListener>) this.owner.listeners.values()) {
            // forceClose true calls onLoadFinish on each listener, false calls onUpdate; the
            // listener map is read when the task runs.
            if (this.forceClose) {
                cameraListener.onLoadFinish();
            } else {
                cameraListener.onUpdate();
            }
        }
    }
}
