package com.valterix.model;

/**
 * Runs the action chosen by kind: 0 tells a JSInterface's page that its upload failed.
 */
public final class TaskRunnable implements Runnable {

    public final Object payload;
    public final int kind;

    public TaskRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                JSInterface.notifyUploadFailed((JSInterface) payload);
                break;
            }
        }
    }
}
