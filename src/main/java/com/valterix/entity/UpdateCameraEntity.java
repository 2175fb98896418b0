/*
 * Serializable snapshot of one camera's id, remark, firmware version and sort order. It is filled
 * either from a CameraEntity or from the four values directly, and is read and changed through
 * plain getters and setters.
 */
package com.valterix.entity;

import java.io.Serializable;

public class UpdateCameraEntity implements Serializable {

    private int id;
    private String remark;
    private String firmware_version;
    private int sort;

    /**
     * Copies the four values once, so later reassignment of dev's fields does not reach this
     * object; a null dev throws NullPointerException.
     */
    public UpdateCameraEntity(CameraEntity dev) {
        this.id = dev.getId();
        this.remark = dev.getRemark();
        this.firmware_version = dev.getFirmware_version();
        this.sort = dev.getSort();
    }

    /**
     * No checks are made, so null strings are accepted and kept as given.
     */
    public UpdateCameraEntity(int id, String remark, String firmware_version, int sort) {
        this.id = id;
        this.remark = remark;
        this.firmware_version = firmware_version;
        this.sort = sort;
    }

    public String getFirmware_version() {
        return firmware_version;
    }

    public int getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public int getSort() {
        return sort;
    }

    public void setFirmware_version(String firmware_version) {
        this.firmware_version = firmware_version;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
