/*
 * Response entity for one share: its id, name, creation time, selected camera, camera list and
 * user list. The fields overlap with ShareEntity, but this class has none of its summary-string
 * methods. Every member only returns or stores a field.
 */
package com.valterix.entity;

import java.util.List;

public class ShareDetailEntity extends BaseEntity {

    private int share_id;
    private String share_name;
    private String created_time;
    /**
     * A single string, separate from camera_list; nothing here relates it to an entry of that
     * list.
     */
    private String selected_camera;
    private List<CameraEntity> camera_list;
    /**
     * Uses the same ShareUserEntity type as ShareEntity, so each entry carries a user name, a user
     * id and a share status.
     */
    private List<ShareUserEntity> users_list;

    public List<CameraEntity> getCamera_list() {
        return camera_list;
    }

    public String getCreated_time() {
        return created_time;
    }

    public String getSelected_camera() {
        return selected_camera;
    }

    public int getShare_id() {
        return share_id;
    }

    public String getShare_name() {
        return share_name;
    }

    public List<ShareUserEntity> getUsers_list() {
        return users_list;
    }

    public void setCamera_list(List<CameraEntity> camera_list) {
        this.camera_list = camera_list;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public void setSelected_camera(String selected_camera) {
        this.selected_camera = selected_camera;
    }

    public void setShare_id(int share_id) {
        this.share_id = share_id;
    }

    public void setShare_name(String share_name) {
        this.share_name = share_name;
    }

    public void setUsers_list(List<ShareUserEntity> users_list) {
        this.users_list = users_list;
    }
}
