/*
 * Response entity holding a list of CameraEntity items, returned by reference.
 */
package com.valterix.entity;

import java.util.List;

public class ShareCameraListEntity extends BaseEntity {
    private List<CameraEntity> list;

    public List<CameraEntity> getList() {
        return list;
    }

    public void setList(List<CameraEntity> list) {
        this.list = list;
    }
}
