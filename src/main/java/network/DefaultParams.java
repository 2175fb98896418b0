/*
 * Fills the inherited params map with fields sent on each request: platform, a millisecond
 * timestamp, device model and SDK version. When an auth config exists, it adds app key, package,
 * device id and app version. Values are first gathered in a local map, then copied into params
 * with one putAll at the end.
 */
package network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.baidu.oauth.sdk.utils.DeviceIdHelper;

import request.BaseParams;

import java.util.HashMap;

public final class DefaultParams extends BaseParams {
    public DefaultParams() {
        HashMap<String, String> defaults = new HashMap<>();

        defaults.put("client", "android");
        // v is the construction time in milliseconds, so separately built instances normally carry
        // different values.
        defaults.put("v", String.valueOf(System.currentTimeMillis()));

        String model = Build.MODEL;
        defaults.put("device", model);
        defaults.put("sdk_version", "2.0.0");

        com.baidu.oauth.sdk.auth.AuthConfig config = com.baidu.oauth.sdk.auth.AuthManager.getConfig();
        // Without a config, only the four device-level entries are added.
        if (config != null) {
            defaults.put("app_key", config.appKey);
            defaults.put("pkg", config.packageName);
            Context context = config.context;
            String deviceId = DeviceIdHelper.getDeviceId(context);
            defaults.put("cuid", deviceId);

            String versionName;

            // Any failure while reading package info, a missing package included, yields version
            // "0" instead of aborting construction.
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
                versionName = info.versionName;
            } catch (Throwable e) {
                versionName = "0";
            }

            defaults.put("app_version", versionName);
        }

        this.params.putAll(defaults);
    }
}
