/*
 * Registers a notification channel with a fixed id, the given name and default importance. It
 * returns true only when both a context and a notification manager were available.
 */
package app.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public final class NotificationChannelCreator {
	public static boolean createDefaultChannel(NotificationChannelCreator channelCreator, Context pContext, String pName) {
		if (pContext == null) {
			return false;
		}
		NotificationManager notifyMgr = (NotificationManager) pContext.getSystemService(Context.NOTIFICATION_SERVICE);
		if (notifyMgr != null) {
			NotificationChannel channel = new NotificationChannel("Heytap PUSH", pName, NotificationManager.IMPORTANCE_DEFAULT);
			notifyMgr.createNotificationChannel(channel);
			// True only says the request was made; registering an existing id again does not add a
			// second channel.
			return true;
		}
		return false;
	}
}
