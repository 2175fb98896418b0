/*
 * Click handler that opens the system notification settings screen for the activity's own app.
 */
package splash;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Opens the system notification settings of this app.
 */
public final class OpenSettingsListener implements View.OnClickListener {
    public final Activity activity;

    public OpenSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // EXTRA_APP_PACKAGE picks which app's settings the screen shows; the action itself exists
        // from API 26.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }
}
