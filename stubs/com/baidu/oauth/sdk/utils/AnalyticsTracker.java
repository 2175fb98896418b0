// Stand-in for the Baidu OAuth SDK's usage statistics: events are dropped.
package com.baidu.oauth.sdk.utils;

import java.util.Map;

public final class AnalyticsTracker {
    public static void track(String event, Map map) {
    }
}
