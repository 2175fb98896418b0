/*
 * Keys for configStore. Each constant carries the string that getConfig and setConfig use as the
 * MMKV key, returned by toString. Renaming a constant is harmless, but editing its string makes
 * existing stored values unreachable.
 */
package com.valterix.common.mmkv;

public enum ConfigKey {

    PRIVACY_AGREE("privacy_agree"),

    PERMISSION_REQUESTED("permission_requested"),

    CAMERA_REQUESTED("camera_requested"),

    NOTIFICATION_REQUESTED("notification_requested"),

    IS_SKIP_LOGIN("is_skip_login"),

    DOWNLOAD_TASK("download_task"),

    REMOTE_TRIAL_PROLONG("remote_trial_prolong"),

    PRIVACY_POLICY("privacy_policy"),

    USER_SERVICE_PROTOCOL("user_service_protocol"),

    REMOTE_TRIAL_PROTOCOL("remote_trial_protocol"),

    FIRMWARE_SELECTION("firmware_selection"),

    ENV_TYPE("env_type"),

    LOCATION_TYPE("location_type"),

    NEVER_TIP_DOWNLOAD_COMPLETE("never_tip_download_complete"),

    QRSCAN_GUIDE_URL("qrscan_guide_url"),

    TIMEZONE("timezone");

    final String key;

    ConfigKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}
