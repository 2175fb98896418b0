// Stand-in for Huawei HMS push's HmsMessageService: reports a delivery ("message_id", optional "error") of a MESSAGING_EVENT intent.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("message_id")) {
            String error = intent.getStringExtra("error");
            onMessageDelivered(intent.getStringExtra("message_id"), error == null ? null : new Exception(error));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageDelivered(String messageId, Exception error) {
    }
}
