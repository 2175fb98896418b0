/*
 * Gives a single chance to explain and ask for notification permission.
 */
package app.permission;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.valterix.app.R;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.common.util.HiScheduler;
import com.valterix.view.PermissionRequestDialog;

import java.util.ArrayList;

public final class NotificationPermissions {
    // Only asks once; later calls do nothing
    public static void requestNotificationPermission(Activity activity, Runnable runnable) {
        if (TextUtils.isEmpty(AppKvStore.getConfig(ConfigKey.NOTIFICATION_REQUESTED))) {
            // The flag is stored before any check, so even when no prompt is needed this call
            // counts as the one ask. The runnable then runs once and is not run again by later
            // calls.
            AppKvStore.setConfig(ConfigKey.NOTIFICATION_REQUESTED, "1");
            if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
                PermissionRequestDialog.PermissionItem item = new PermissionRequestDialog.PermissionItem(activity.getString(R.string.notification_permission_title), activity.getString(R.string.notification_permission_tip));
                ArrayList arrayList = new ArrayList();
                arrayList.add(item);
                // The dialog's answer goes to NotificationPermissionCallback, which checks again
                // and either runs the runnable or raises the system prompt.
                new PermissionRequestDialog(activity, arrayList, new NotificationPermissionCallback(activity, runnable)).showPopupWindow();
                return;
            }
            HiScheduler.Main.execute(runnable);
        }
    }
}
