/*
 * Aliyun push intent service in which every callback, for messages, notifications, clicks without
 * action, opens, in-app receipt and removal, is a final override with an empty body, so events
 * delivered to this service trigger nothing in the app. Subclasses cannot replace these handlers
 * because each one is final.
 */
package com.valterix.app;

import android.content.Context;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public class HiMessageIntentService extends AliyunMessageIntentService {

    @Override
    public final void onMessage(Context context, CPushMessage message) {
    }

    @Override
    public final void onNotification(Context context, String title, String body, Map<String, String> extras) {
    }

    @Override
    public final void onNotificationClickedWithNoAction(Context context, String title, String body, String action) {
    }

    @Override
    public final void onNotificationOpened(Context context, String title, String body, String action) {
    }

    @Override
    public final void onNotificationReceivedInApp(Context context, String title, String body, Map<String, String> extras, int notifyId, String action, String data) {
    }

    @Override
    public final void onNotificationRemoved(Context context, String messageId) {
    }
}
