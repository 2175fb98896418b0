/*
 * Handles the user's answer to the notification explanation dialog. On a true answer, the action
 * runs on HiScheduler.Main if no system prompt is needed. Otherwise POST_NOTIFICATIONS is
 * requested with code 10010, and on that path the action is not run. A false answer does nothing.
 */
package app.permission;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.os.Build;

import app.callback.Callback2;
import com.valterix.common.util.HiScheduler;

import java.io.Serializable;
import java.util.ArrayList;

public final class NotificationPermissionCallback implements Callback2 {
    public final Activity activity;
    public final Runnable onGranted;

    @Override
    public final void onResult(Serializable result) {
        if ((Boolean) result) {
            // The condition is true below API 33 or when the permission is already granted. On API
            // 34 with the permission not granted, the code goes on to the system request.
            if (!(Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0)) {
                HiScheduler.Main.execute(onGranted);
                return;
            }
            ArrayList arrayList = new ArrayList();
            arrayList.add("android.permission.POST_NOTIFICATIONS");
            ActivityCompat.requestPermissions(activity, (String[]) arrayList.toArray(new String[0]), 10010);
        }
    }

    public NotificationPermissionCallback(Activity activity2, Runnable runnable) {
        activity = activity2;
        onGranted = runnable;
    }
}
