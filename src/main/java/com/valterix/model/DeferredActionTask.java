package com.valterix.model;

/**
 * Runs one of two deferred actions chosen by type. Type 0 needs a CameraRepository target, any
 * other type an a_2 target. A mismatched pair throws ClassCastException.
 */
public final class DeferredActionTask implements Runnable {
    public final int type;
    public final Object target;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((CameraRepository) this.target).refresh(500L);
                return;
            default:
                com.journeyapps.barcodescanner.a_2 manager = (com.journeyapps.barcodescanner.a_2) this.target;
                int i = com.journeyapps.barcodescanner.a_2.n;
                manager.a.finish();
                return;
        }
    }

    public DeferredActionTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
