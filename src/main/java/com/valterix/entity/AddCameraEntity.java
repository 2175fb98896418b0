/*
 * Holds one camera's serial, binding key, firmware version and add time as a serializable record
 * for the add-camera request. It is built either from four strings or by copying from a
 * CameraEntity, and AddCameraListEntity wraps instances of it into the list that request sends.
 */
package com.valterix.entity;

import java.io.Serializable;

public class AddCameraEntity implements Serializable {
    private String sn;  // Camera SN
    private String key;  // Device Binding Key
    private String firmware_version;  // firmware version number
    private String add_time;  // binding time

    public AddCameraEntity(String sn, String key,
                           String firmwareVersion, String addTime) {
        this.sn = sn;
        this.key = key;
        firmware_version = firmwareVersion;
        add_time = addTime;
    }

    /**
     * Copies from a CameraEntity, taking its last update time as the add time rather than the
     * current time.
     */
    public AddCameraEntity(CameraEntity cameraEntity) {
        this(cameraEntity.getSn(), cameraEntity.getKey(),
                cameraEntity.getFirmware_version(), cameraEntity.getLast_update_time());
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getFirmware_version() {
        return firmware_version;
    }

    public String getKey() {
        return key;
    }

    public String getSn() {
        return sn;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setFirmware_version(String firmware_version) {
        this.firmware_version = firmware_version;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
