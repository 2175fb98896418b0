/*
 * Holds four resource-configuration strings: API version, asset version, asset download path and
 * device description. check reports whether all four are present. The remaining members only read
 * or store the fields.
 */
package com.valterix.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class ResourceConfigEntity implements Serializable {
    private String apiVersion;
    private String assetVersion;
    private String assetDownloadPath;
    private String deviceDesc;

    /**
     * Returns true only when all four strings are non-empty; TextUtils.isEmpty treats null and ""
     * alike. For example, an assetVersion of "" gives false even if the other three are filled.
     */
    public boolean check() {
        return !TextUtils.isEmpty(apiVersion) &&
                !TextUtils.isEmpty(assetVersion) &&
                !TextUtils.isEmpty(assetDownloadPath) &&
                !TextUtils.isEmpty(deviceDesc);
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public String getAssetDownloadPath() {
        return assetDownloadPath;
    }

    public String getAssetVersion() {
        return assetVersion;
    }

    public String getDeviceDesc() {
        return deviceDesc;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setAssetDownloadPath(String assetDownloadPath) {
        this.assetDownloadPath = assetDownloadPath;
    }

    public void setAssetVersion(String assetVersion) {
        this.assetVersion = assetVersion;
    }

    public void setDeviceDesc(String deviceDesc) {
        this.deviceDesc = deviceDesc;
    }
}
