/*
 * Aliyun push message receiver in which opening a notification is the one event that reaches app
 * handling: the context and the notification's action go to the shared PushNotificationContext
 * instance. The message, notification, in-app, click-without-action and removal callbacks make no
 * call into the app.
 */
package com.valterix.app;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;
import java.util.Objects;

import app.startup.PushNotificationContext;

public class HiMessageReceiver extends MessageReceiver {

    @Override
    public final void onMessage(Context context, CPushMessage message) {
        message.getMessageId();
        message.getTitle();
        message.getContent();
    }

    @Override
    public final void onNotification(Context context, String title, String body, Map<String, String> extras) {
        Objects.toString(extras);
    }

    @Override
    public final void onNotificationOpened(Context context, String title, String body, String action) {
        // Only the action string is forwarded; title and body are not passed on.
        PushNotificationContext.instance.handleNotification(context, action);
    }

    @Override
    public final void onNotificationClickedWithNoAction(Context context, String title, String body, String action) {
    }

    @Override
    public final void onNotificationReceivedInApp(Context context, String title, String body, Map<String, String> extras, int notifyId, String action, String data) {
        Objects.toString(extras);
    }

    @Override
    public final void onNotificationRemoved(Context context, String messageId) {
    }
}
