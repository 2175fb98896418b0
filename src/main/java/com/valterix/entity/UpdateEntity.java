/*
 * Serializable description of one app release: changelog text, size as text, download url, version
 * name and an integer version number, all read and written through getters and setters.
 */
package com.valterix.entity;

import java.io.Serializable;

public class UpdateEntity implements Serializable {

    private String changelog;
    private String size;
    private String url;
    private String ver_name;
    /**
     * Left at 0 when never set; UpdateListEntity treats 0, or a null ver_name, as no release.
     */
    private int ver_no;

    public String getChangelog() {
        return changelog;
    }

    public String getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public String getVer_name() {
        return ver_name;
    }

    /**
     * Stored as int but returned widened to long, while the setter takes int, so values stay
     * within int range.
     */
    public long getVer_no() {
        return ver_no;
    }

    public void setChangelog(String changelog) {
        this.changelog = changelog;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVer_name(String ver_name) {
        this.ver_name = ver_name;
    }

    public void setVer_no(int ver_no) {
        this.ver_no = ver_no;
    }
}
