package com.valterix.model;

import com.google.android.exoplayer2.d2_2;
import com.google.firebase.installations.FirebaseInstallations;

/**
 * Runs one of three actions chosen by kind. The payload must match the type that kind expects, or
 * the cast throws.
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
                JSInterface.notifyUploadDone((JSInterface) payload);
                break;
            }
            case 1: {
                d2_2 player = (d2_2) payload;
                // value is not used
                int value = d2_2.b_2.b;

                player.c();
                break;
            }
            // Any kind other than 0 or 1 treats payload as FirebaseInstallations.
            default: {
                FirebaseInstallations.b((FirebaseInstallations) payload);
                break;
            }
        }
    }
}
