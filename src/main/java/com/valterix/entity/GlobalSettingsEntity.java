/*
 * Carries global app settings: a trial-prolong flag and three protocol entries, each a
 * UserProtocolEntity. save copies these into AppKvStore config entries, storing only each
 * protocol's URL rather than the whole entity. The getters and setters only read or replace
 * fields, so a change made after save is not stored until save runs again.
 */
package com.valterix.entity;

import com.valterix.common.mmkv.ConfigKey;
import com.valterix.common.mmkv.AppKvStore;

public class GlobalSettingsEntity extends BaseEntity {

    /**
     * save stores this as the text "true" or "false", made by concatenating it with an empty
     * string.
     */
    private boolean remote_trial_prolong;
    private UserProtocolEntity user_service_protocol;
    private UserProtocolEntity privacy_policy;
    private UserProtocolEntity remote_trial_protocol;

    public GlobalSettingsEntity(boolean remote_trial_prolong, UserProtocolEntity user_service_protocol, UserProtocolEntity privacy_policy, UserProtocolEntity remote_trial_protocol) {
        this.remote_trial_prolong = remote_trial_prolong;
        this.user_service_protocol = user_service_protocol;
        this.privacy_policy = privacy_policy;
        this.remote_trial_protocol = remote_trial_protocol;
    }

    /**
     * The flag is written on every call. Each protocol URL is written only when its entity is
     * non-null, so a missing entry leaves the previously stored value for that key in place. A
     * non-null entity with a null URL is still passed to setConfig.
     */
    public void save() {
        AppKvStore.setConfig(ConfigKey.REMOTE_TRIAL_PROLONG, remote_trial_prolong + "");
        if (user_service_protocol != null)
            AppKvStore.setConfig(ConfigKey.USER_SERVICE_PROTOCOL, user_service_protocol.getUrl());
        if (remote_trial_protocol != null)
            AppKvStore.setConfig(ConfigKey.REMOTE_TRIAL_PROTOCOL, remote_trial_protocol.getUrl());
        if (privacy_policy != null)
            AppKvStore.setConfig(ConfigKey.PRIVACY_POLICY, privacy_policy.getUrl());
    }

    public UserProtocolEntity getPrivacy_policy() {
        return privacy_policy;
    }

    public UserProtocolEntity getRemote_trial_protocol() {
        return remote_trial_protocol;
    }

    public UserProtocolEntity getUser_service_protocol() {
        return user_service_protocol;
    }

    public boolean isRemote_trial_prolong() {
        return remote_trial_prolong;
    }

    public void setPrivacy_policy(UserProtocolEntity privacy_policy) {
        this.privacy_policy = privacy_policy;
    }

    public void setRemote_trial_prolong(boolean remote_trial_prolong) {
        this.remote_trial_prolong = remote_trial_prolong;
    }

    public void setRemote_trial_protocol(UserProtocolEntity remote_trial_protocol) {
        this.remote_trial_protocol = remote_trial_protocol;
    }

    public void setUser_service_protocol(UserProtocolEntity user_service_protocol) {
        this.user_service_protocol = user_service_protocol;
    }
}
