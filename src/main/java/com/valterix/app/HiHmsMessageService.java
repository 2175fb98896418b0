/*
 * Receives HMS push callbacks; delivery reports go straight to the base service with no added
 * handling.
 */
package com.valterix.app;

import com.huawei.hms.push.HmsMessageService;

public class HiHmsMessageService extends HmsMessageService {

    @Override
    public final void onMessageDelivered(String messageId, Exception error) {
        super.onMessageDelivered(messageId, error);
    }
}
