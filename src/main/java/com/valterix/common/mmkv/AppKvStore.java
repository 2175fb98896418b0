/*
 * Static holder of MMKV stores opened by ID when the class loads. Typed getters and setters turn
 * enum keys into string keys through toString. clearUserData resets device caches, clears the
 * request context, unbinds the push alias and wipes the user and camera stores.
 */
package com.valterix.common.mmkv;

import android.text.TextUtils;

import app.web.AliasBuilder;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.valterix.model.DeviceRepository;
import com.tencent.mmkv.MMKV;

import app.startup.RetrofitInitContext;

public final class AppKvStore {

    /**
     * The UID must be read before userStore.clear, because the alias removal needs it.
     */
    public static void clearUserData() {
        DeviceRepository repository = DeviceRepository.INSTANCE;
        repository.cameras.clear();
        repository.sharedCameras.clear();
        repository.allCameras.clear();
        repository.listeners.clear();
        repository.deviceStatus.clear();
        repository.tutkStatus.clear();
        RetrofitInitContext.instance.update("");
        // 取消关联阿里推送别名
        String uid = getUser(UserKey.UID);
        // Skipped when no UID is stored. The alias is userPrefix followed by the UID, and the
        // callback ignores the outcome.
        if (!TextUtils.isEmpty(uid)) {
            String account = AliasBuilder.concat(new StringBuilder(), RetrofitInitContext.userPrefix, uid);
            PushServiceFactory.getCloudPushService().removeAlias(account, new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                }
            });
        }
        // 清理本地存储
        userStore.clear();
        cameraStore.clear();
    }


    // region userStore
    public static String getUser(UserKey key) {
        // Returns null when the key was never stored.
        return userStore.decodeString(key.toString());
    }

    public static void setUser(UserKey key, String value) {
        userStore.encode(key.toString(), value);
    }
    // endregion

    // region configStore
    public static String getConfig(ConfigKey key) {
        return configStore.decodeString(key.toString());
    }

    public static void setConfig(ConfigKey key, String value) {
        configStore.encode(key.toString(), value);
    }
    // endregion

    public static String getOpt(OptKey key) {
        return optStore.decodeString(key.toString());
    }

    public static void setOpt(OptKey key, String value) {
        optStore.encode(key.toString(), value);
    }

    /**
     * Each module gets its own store, e.g. "home" opens "js_home".
     */
    public static MMKV getJsStore(String moduleName) {
        return MMKV.mmkvWithID("js_" + moduleName);
    }

    /**
     * These initializers run before the static block, in textual order.
     */
    public static final MMKV userStore = MMKV.mmkvWithID("user");

    public static final MMKV configStore = MMKV.mmkvWithID("config");

    public static final MMKV cameraStore;

    public static final MMKV tokenStore;

    public static final MMKV firmwareStore;

    public static final MMKV optStore;

    static {
        MMKV.mmkvWithID("http");
        cameraStore = MMKV.mmkvWithID("camera");
        MMKV.mmkvWithID("gallery");
        tokenStore = MMKV.mmkvWithID("token");
        firmwareStore = MMKV.mmkvWithID("firmware");
        optStore = MMKV.mmkvWithID("opt");
    }
}
