/*
 * Holds one release description per distribution channel and selects the one for the channel that
 * DeviceInfo.getChannel reports. getUpdateEntity takes that channel's entry and drops it if it is
 * absent, has version number 0 or has no name. It then reads the installed versionCode from the
 * PackageManager through the application context held by GContextInitializer. The entry is
 * returned only when its version number is strictly greater than the installed one, so callers get
 * either a newer release or null.
 */
package com.valterix.entity;

import app.util.DeviceInfo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.startup.GContextInitializer;

public class UpdateListEntity extends BaseEntity {

    private UpdateEntity google;
    private UpdateEntity honor;
    private UpdateEntity huawei;
    private UpdateEntity oppo;
    private UpdateEntity vivo;
    private UpdateEntity web;
    private UpdateEntity xiaomi;

    /**
     * Maps the channel name to a field with exact, case-sensitive equals; "universal" selects the
     * web entry, and an empty channel or any unlisted name, such as "Huawei" or "samsung", yields
     * null.
     */
    private UpdateEntity getChannelUpdateEntity() {
        final String channel = DeviceInfo.getChannel();
        if (TextUtils.isEmpty(channel)) {
            return null;
        }
        UpdateEntity entity = null;
        if (channel.equals("huawei")) {
            entity = getHuawei();
        } else if (channel.equals("honor")) {
            entity = getHonor();
        } else if (channel.equals("xiaomi")) {
            entity = getXiaomi();
        } else if (channel.equals("oppo")) {
            entity = getOppo();
        } else if (channel.equals("vivo")) {
            entity = getVivo();
        } else if (channel.equals("google")) {
            entity = getGoogle();
        } else if (channel.equals("universal")) {
            entity = getWeb();
        }
        return entity;
    }

    public UpdateEntity getUpdateEntity() {
        UpdateEntity entity = getChannelUpdateEntity();
        if (entity == null
                || entity.getVer_no() == 0
                || entity.getVer_name() == null) {
            return null;
        }
        // GContextInitializer.application must already be set; if it is null the next call throws
        // NullPointerException, which the catch below does not handle.
        Context context = GContextInitializer.application;
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Strictly greater: with ver_no 42 and installed versionCode 42 the result is null, while
        // 43 returns the entry.
        if (entity.getVer_no() > versionCode) {
            return entity;
        } else {
            return null;
        }
    }

    public UpdateEntity getGoogle() {
        return google;
    }

    public UpdateEntity getHonor() {
        return honor;
    }

    public UpdateEntity getHuawei() {
        return huawei;
    }

    public UpdateEntity getOppo() {
        return oppo;
    }

    public UpdateEntity getVivo() {
        return vivo;
    }

    public UpdateEntity getWeb() {
        return web;
    }

    public UpdateEntity getXiaomi() {
        return xiaomi;
    }

    public void setGoogle(UpdateEntity google) {
        this.google = google;
    }

    public void setHonor(UpdateEntity honor) {
        this.honor = honor;
    }

    public void setHuawei(UpdateEntity huawei) {
        this.huawei = huawei;
    }

    public void setOppo(UpdateEntity oppo) {
        this.oppo = oppo;
    }

    public void setVivo(UpdateEntity vivo) {
        this.vivo = vivo;
    }

    public void setWeb(UpdateEntity web) {
        this.web = web;
    }

    public void setXiaomi(UpdateEntity xiaomi) {
        this.xiaomi = xiaomi;
    }
}
