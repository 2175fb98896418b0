package com.valterix.model;

import java.util.Collection;

public final class ListenerNotifyTask implements Runnable {
    public final CameraRepository owner;
    public final boolean forceClose;

    public ListenerNotifyTask(CameraRepository cameraRepository, boolean forceClose) {
        this.owner = cameraRepository;
        this.forceClose = forceClose;
    }

    @Override
    public final void run() {
        for (CameraRepository.CameraListener cameraListener : (Collection<CameraRepository.CameraListener>) this.owner.listeners.values()) {
            // forceClose true calls onLoadStart on each listener, false calls onUpdate; the
            // listener map is read when the task runs.
            if (this.forceClose) {
                cameraListener.onLoadStart();
            } else {
                cameraListener.onUpdate();
            }
        }
    }
}
