/*
 * Wraps a list of UpdateCameraEntity entries in a BaseEntity, either taking a caller's list or
 * building a one-entry list from a single CameraEntity.
 */
package com.valterix.entity;

import java.util.ArrayList;
import java.util.List;

public class UpdateCameraListEntity extends BaseEntity {

    private List<UpdateCameraEntity> updateList;

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getDeviceList.
     */
    public UpdateCameraListEntity(List<UpdateCameraEntity> updateList) {
        this.updateList = updateList;
    }

    /**
     * Builds a new ArrayList holding one entry converted from device, so the list can still be
     * added to.
     */
    public UpdateCameraListEntity(CameraEntity device) {
        this.updateList = new ArrayList<>();
        this.updateList.add(new UpdateCameraEntity(device));
    }

    public List<UpdateCameraEntity> getDeviceList() {
        return updateList;
    }

    public void setDeviceList(List<UpdateCameraEntity> updateList) {
        this.updateList = updateList;
    }

}
