package com.valterix.model;

/**
 * Runs the deferred action chosen by type. Type 0 needs a DeviceRepository target.
 */
public final class DeferredActionTask implements Runnable {
    public final int type;
    public final Object target;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((DeviceRepository) this.target).refresh(500L);
                return;
        }
    }

    public DeferredActionTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
