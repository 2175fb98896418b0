/*
 * Describes one firmware release: version string, size, download url, and changelogs in Chinese
 * and English. batch is transient, so Java serialization leaves it out and it comes back null
 * until setBatch is called again.
 */
package com.valterix.entity;

import java.io.Serializable;

public class FirmwareEntity implements Serializable {
    private String changelog_zh;
    private String changelog_en;
    private String firmware;
    private String size;
    private String url;
    private transient String batch;

    public String getBatch() {
        return batch;
    }

    public String getChangelog_en() {
        return changelog_en;
    }

    public String getChangelog_zh() {
        return changelog_zh;
    }

    public String getFirmware() {
        return firmware;
    }

    public String getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public void setChangelog_en(String changelog_en) {
        this.changelog_en = changelog_en;
    }

    public void setChangelog_zh(String changelog_zh) {
        this.changelog_zh = changelog_zh;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
