// Stand-in for the Aliyun push SDK's PushServiceFactory: a local push service that registers the device and keeps its aliases in SharedPreferences; it sends nothing.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class PushServiceFactory {
    private static SharedPreferences prefs;
    private static final CloudPushService SERVICE = new CloudPushService() {
        @Override
        public String getDeviceId() {
            return prefs == null ? null : prefs.getString("device_id", null);
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            // This stub stores a locally generated device ID and always succeeds, while the Aliyun
            // SDK registers with its push servers.
            init(context);
            if (getDeviceId() == null) {
                prefs.edit().putString("device_id", UUID.randomUUID().toString().replace("-", "")).apply();
            }
            callback.onSuccess("success");
        }

        @Override
        public void addAlias(String alias, CommonCallback callback) {
            update(alias, true, callback);
        }

        @Override
        public void removeAlias(String alias, CommonCallback callback) {
            update(alias, false, callback);
        }

        private void update(String alias, boolean add, CommonCallback callback) {
            if (getDeviceId() == null) {
                callback.onFailed("DEVICE_NOT_REGISTERED", "register the device first");
                return;
            }
            // Aliases stay in local preferences here; the Aliyun SDK binds them on its servers.
            Set<String> aliases = new HashSet<>(prefs.getStringSet("aliases", new HashSet<>()));
            if (add) {
                aliases.add(alias);
            } else {
                aliases.remove(alias);
            }
            prefs.edit().putStringSet("aliases", aliases).apply();
            callback.onSuccess(alias);
        }
    };

    private PushServiceFactory() {
    }

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("aliyun_push", Context.MODE_PRIVATE);
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
