/*
 * Holds one share: its id, name, creation time, the users it is shared with and its cameras.
 * getCameraString and getMemberString turn the two lists into single comma-separated lines for
 * display. For a null or empty list, each returns "-".
 */
package com.valterix.entity;

import java.io.Serializable;
import java.util.List;

public class ShareEntity implements Serializable {
    private String created_time;
    private int share_id;
    private String share_name;
    private List<ShareUserEntity> users_list;
    private List<CameraEntity> camera_list;

    /**
     * Each camera adds "remark sn, ". The last comma and everything after it are then cut, which
     * removes only the trailing separator. Two cameras with remarks "A" and "B" and serials "1"
     * and "2" build "A 1, B 2, ", which becomes "A 1, B 2".
     */
    public String getCameraString() {
        StringBuilder sb = new StringBuilder();
        if (camera_list != null && !camera_list.isEmpty()) {
            for (CameraEntity cameraEntity : camera_list) {
                sb.append(cameraEntity.getRemark()).append(" ").append(cameraEntity.getSn()).append(", ");
            }
        }
        String text = sb.toString();
        // Text is empty only when the list was null or empty. Otherwise it always ends with ", ",
        // so the else branch always runs for a non-empty list.
        if (text.isEmpty()) {
            text = "-";
        } else if (text.contains(",")) {
            text = text.substring(0, text.lastIndexOf(","));
        }
        return text;
    }

    /**
     * Same scheme as getCameraString, using only each user's name. Users "x" and "y" build "x, y,
     * ", which is returned as "x, y"; no users gives "-".
     */
    public String getMemberString() {
        StringBuilder sb = new StringBuilder();
        if (users_list != null && !users_list.isEmpty()) {
            for (ShareUserEntity shareUserEntity : users_list) {
                sb.append(shareUserEntity.getUser_name()).append(", ");
            }
        }
        String text = sb.toString();
        if (text.isEmpty()) {
            text = "-";
        } else if (text.contains(",")) {
            text = text.substring(0, text.lastIndexOf(","));
        }
        return text;
    }

    public List<CameraEntity> getCamera_list() {
        return camera_list;
    }

    public String getCreated_time() {
        return created_time;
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
