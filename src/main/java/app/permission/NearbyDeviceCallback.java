/*
 * Passes a true prompt answer on to NearbyDevicePermissions.requestNearbyDevicePermissions, while
 * a false answer does nothing. Both fields are stored as Object and cast on each call, so they
 * have to hold an Activity and a Runnable.
 */
package app.permission;

import android.app.Activity;

import app.callback.Callback2;


import java.io.Serializable;

public final class NearbyDeviceCallback implements Callback2 {
    public final Object activity;
    public final Object onGranted;

    @Override
    public final void onResult(Serializable result) {
        Activity activity = (Activity) this.activity;
        Runnable onGranted = (Runnable) this.onGranted;
        if ((Boolean) result) {
            NearbyDevicePermissions.requestNearbyDevicePermissions(activity, onGranted);
        }
    }

    public NearbyDeviceCallback(Object obj, Object obj2) {
        activity = obj;
        onGranted = obj2;
    }
}
