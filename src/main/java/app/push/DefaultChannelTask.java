/*
 * Creates the default notification channel once, guarded by a boolean preference. If the flag is
 * not yet true, it reads the channel name from a string resource, falls back to a fixed English
 * name when that is empty, asks NotificationChannelCreator to create the channel, and stores the
 * returned success as the new flag.
 */
package app.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.valterix.cam3.R;

import prefs.PreferenceStore;

public final class DefaultChannelTask implements Runnable {
	public final NotificationChannelCreator channelCreator;
	public final Context context;

	public DefaultChannelTask(NotificationChannelCreator pChannelCreator, Context pContext) {
		channelCreator = pChannelCreator;
		context = pContext;
	}

	@Override
	public final void run() {
		PreferenceStore storeUtils = PreferenceStore.Holder.INSTANCE;
		SharedPreferences preferences = storeUtils.getPreferences();
		// Missing preferences count as not created, so creation is attempted on every run.
		boolean created = preferences != null ? preferences.getBoolean("hasDefaultChannelCreated", false) : false;

		if (!created) {
			String values = context.getString(R.string.system_default_channel);
			if (TextUtils.isEmpty(values)) {
				values = "System Default Channel";
			}
			boolean channel = NotificationChannelCreator.createDefaultChannel(channelCreator, context, values);
			SharedPreferences editablePreferences = storeUtils.getPreferences();
			if (editablePreferences != null) {
				// Storing the actual result means a failed creation leaves the flag false and the
				// next run tries again.
				editablePreferences.edit().putBoolean("hasDefaultChannelCreated", channel).commit();
			}
		}
	}
}
