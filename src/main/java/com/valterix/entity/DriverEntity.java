/*
 * Groups drive settings with user info, a DriverQuotaEntity for space and a list of
 * DriverCameraEntity records, one per camera. The fields are set and read directly, with no
 * checks, so any of them can be null or zero.
 */
package com.valterix.entity;

import java.util.List;

public class DriverEntity extends BaseEntity {
    private int auto_deleted;//是否启用自动删除
    /**
     * An int flag like auto_deleted rather than a boolean.
     */
    private int surplus_shortage_notify;
    private String drive_type;//网盘类型
    private DriverUserEntity user_info;
    private List<DriverCameraEntity> camera_list;
    private DriverQuotaEntity quota;


    public int getAuto_deleted() {
        return auto_deleted;
    }

    public List<DriverCameraEntity> getCamera_list() {
        return camera_list;
    }

    public String getDrive_type() {
        return drive_type;
    }

    public DriverQuotaEntity getQuota() {
        return quota;
    }

    public int getSurplus_shortage_notify() {
        return surplus_shortage_notify;
    }

    public DriverUserEntity getUser_info() {
        return user_info;
    }

    public void setAuto_deleted(int auto_deleted) {
        this.auto_deleted = auto_deleted;
    }

    public void setCamera_list(List<DriverCameraEntity> camera_list) {
        this.camera_list = camera_list;
    }

    public void setDrive_type(String drive_type) {
        this.drive_type = drive_type;
    }

    public void setQuota(DriverQuotaEntity quota) {
        this.quota = quota;
    }

    public void setSurplus_shortage_notify(int surplus_shortage_notify) {
        this.surplus_shortage_notify = surplus_shortage_notify;
    }

    public void setUser_info(DriverUserEntity user_info) {
        this.user_info = user_info;
    }
}
