package com.valterix.model;

import java.util.Collection;

/**
 * Posted to the main scheduler after a refresh; calls onLoadStart on every registered listener.
 */
public final class ListenerCloseTask implements Runnable {
    public final CameraRepository owner;

    public ListenerCloseTask(CameraRepository owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        for (CameraRepository.CameraListener listener : (Collection<CameraRepository.CameraListener>) this.owner.listeners.values()) {
            listener.onLoadStart();
        }
    }
}
