package com.valterix.model;

import java.util.Collection;

/**
 * Posted to the main scheduler after a refresh; calls onLoadFinish on every registered listener.
 */
public final class ListenerCloseTask implements Runnable {
    public final DeviceRepository owner;

    public ListenerCloseTask(DeviceRepository owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        for (DeviceRepository.CameraListener listener : (Collection<DeviceRepository.CameraListener>) this.owner.listeners.values()) {
            listener.onLoadFinish();
        }
    }
}
