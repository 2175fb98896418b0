/*
 * Carries a list of string identifiers, which are read and replaced through getDeviceList and
 * setDeviceList.
 */
package com.valterix.entity;

import java.util.ArrayList;
import java.util.List;

public class DeleteCameraListEntity extends BaseEntity {
    private List<String> deleteList;

    public DeleteCameraListEntity(List<String> deleteList) {
        this.deleteList = deleteList;
    }

    /**
     * Wraps one identifier in a new one-element ArrayList, so callers can add to it afterwards.
     */
    public DeleteCameraListEntity(String  deleteList) {
        this.deleteList = new ArrayList<>();
        this.deleteList.add(deleteList);
    }

    public List<String> getDeviceList() {
        return deleteList;
    }

    public void setDeviceList(List<String> deleteList) {
        this.deleteList = deleteList;
    }
}
