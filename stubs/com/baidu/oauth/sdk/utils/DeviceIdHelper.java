// Stand-in for the Baidu OAuth SDK's device id (cuid): the device's ANDROID_ID.
package com.baidu.oauth.sdk.utils;

import android.content.Context;
import android.provider.Settings;

public final class DeviceIdHelper {
    public static String getCuid(Context context) {
        return context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceId(Context context) {
        return getCuid(context);
    }
}
