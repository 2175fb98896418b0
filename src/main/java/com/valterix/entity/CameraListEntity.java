/*
 * Bundles a list of cameras and a list of share records into one BaseEntity.
 */
package com.valterix.entity;

import java.util.List;

public class CameraListEntity extends BaseEntity {

    private List<CameraEntity> camera_list;
    private List<ShareEntity> share_list;

    /**
     * Sets only the camera list; share_list stays null until setShare_list is called.
     */
    public CameraListEntity(List<CameraEntity> cameraList) {
        this.camera_list = cameraList;
    }

    public List<CameraEntity> getCamera_list() {
        return camera_list;
    }

    public void setCamera_list(List<CameraEntity> camera_list) {
        this.camera_list = camera_list;
    }

    public List<ShareEntity> getShare_list() {
        return share_list;
    }

    public void setShare_list(List<ShareEntity> share_list) {
        this.share_list = share_list;
    }
}
