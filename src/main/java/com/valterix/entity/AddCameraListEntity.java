/*
 * Request body for addCamera that carries a list of cameras to bind: one constructor wraps a
 * single CameraEntity into a fresh one-element list, the other takes the caller's list.
 */
package com.valterix.entity;

import java.util.ArrayList;
import java.util.List;

public class AddCameraListEntity extends BaseEntity{
    private List<AddCameraEntity> deviceList;

    public AddCameraListEntity(CameraEntity cameraEntity) {
        deviceList = new ArrayList<>();
        AddCameraEntity addCameraEntity = new AddCameraEntity(cameraEntity);
        deviceList.add(addCameraEntity);
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in the body.
     */
    public AddCameraListEntity(List<AddCameraEntity> deviceList) {
        this.deviceList = deviceList;
    }

    public List<AddCameraEntity> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<AddCameraEntity> deviceList) {
        this.deviceList = deviceList;
    }
}
