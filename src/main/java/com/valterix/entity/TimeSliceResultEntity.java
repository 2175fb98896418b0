/*
 * Holds one time-slice result: a url, a float progress, a folder id and a status string. Values
 * are stored as given, with no range or format checks.
 */
package com.valterix.entity;

import java.io.Serializable;

public class TimeSliceResultEntity implements Serializable {

    private String url;
    /**
     * No range is enforced here, so any float value, including a negative one, is kept as given.
     */
    private float progress;
    private String folderID;
    private String status;

    public String getFolderID() {
        return folderID;
    }

    public float getProgress() {
        return progress;
    }

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public void setFolderID(String folderID) {
        this.folderID = folderID;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
