/*
 * Serializable description of one downloadable web asset: api version, asset version, size and
 * url, all kept as text; DownloadTask can carry one as its assetExtra.
 */
package com.valterix.entity;

import java.io.Serializable;

public class WebAssetEntity implements Serializable {

    /**
     * Versions are plain strings; this class neither parses nor compares them.
     */
    private String apiVersion;
    private String assetVersion;
    private String size;
    private String url;

    public String getApiVersion() {
        return apiVersion;
    }

    public String getAssetVersion() {
        return assetVersion;
    }

    public String getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setAssetVersion(String assetVersion) {
        this.assetVersion = assetVersion;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
