// Stand-in for the Baidu OAuth SDK's cookie helper: sets each url's cookie in the WebView cookie store.
package com.baidu.oauth.sdk.utils;

import android.content.Context;
import android.webkit.CookieManager;

import java.util.Map;

public final class CookieWriter {
    public static void write(Context context, Map<String, String> cookies) {
        CookieManager manager = CookieManager.getInstance();
        for (Map.Entry<String, String> cookie : cookies.entrySet()) {
            manager.setCookie(cookie.getKey(), cookie.getValue());
        }
    }
}
