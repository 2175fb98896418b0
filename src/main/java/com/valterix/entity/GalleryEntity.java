package com.valterix.entity;

import android.text.TextUtils;

import app.web.AliasBuilder;

import java.io.Serializable;

public class GalleryEntity implements Serializable {

    private String id;
    private int index;
    /**
     * The copying constructor fills this from the source item's size, the same value it stores in
     * size.
     */
    private int timelapse_end_index;

    private String name;
    private String type;

    private String url;
    private String cover;
    private String date;
    private int size;
    private int duration;

    private String imgArchive;
    // 是否是选中状态
    private boolean isSelect;

    /**
     * When non-empty, getThumbUri returns this unchanged instead of building a network address.
     */
    private String thumbFilePath;

    /**
     * When non-empty, getSourceUri returns this unchanged instead of building a network address.
     */
    private String sourceFilePath;
    private  String sourceDownloadPath;
    private String startAt;
    private  String endAt;

    // 设备Ip
    private String ip;
    private String thumbPath;


    public String getSourceUri() {
        if(!TextUtils.isEmpty(sourceFilePath))
            return sourceFilePath;
        if("picture".equals(type) || "video".equals(type))
            return "http://" + ip + url;
        // "seq" items get the ".jpg" extension here, even though isFolder counts them as folders.
        if("jpg".equals(type) || "seq".equals(type))
            return AliasBuilder.join(new StringBuilder("http://").append(ip)
                    .append("/media/"), url, ".jpg");
        if("mp4".equals(type))
            return AliasBuilder.join(new StringBuilder("http://").append(ip)
                    .append("/media/"), url, ".mp4");
        return "";
    }

    /**
     * Same order as getSourceUri: a stored path, then a type-specific address, else "". Unlike the
     * source address, thumbnails for "jpg", "mp4" and "seq" append cover directly under /media/
     * without AliasBuilder.
     */
    public String getThumbUri() {
        if(!TextUtils.isEmpty(thumbFilePath))
            return thumbFilePath;
        if("picture".equals(type) || "video".equals(type))
            return "http://" + ip + cover;
        if("folder".equals(type)) {
            String s = url.substring(0, url.lastIndexOf("/"));
            String s1 = url.substring(url.lastIndexOf("/"));
            return "http://" + ip + s + "/thumbnail" + s1;
        }
        if("jpg".equals(type) || "mp4".equals(type) || "seq".equals(type))
            return "http://" + ip + "/media/" + cover;
        return "";
    }

    /**
     * Only "seq" and "folder" count. Both getSourceUri and getThumbUri still build per-file
     * addresses for "seq".
     */
    public boolean isFolder() {
        return "seq".equals(type) || "folder".equals(type);
    }

    public GalleryEntity() {}

    /**
     * id and url both take the source name in full, and name keeps only its last "/"-separated
     * segment. For "DCIM/IMG_1.jpg", id and url stay "DCIM/IMG_1.jpg" and name becomes
     * "IMG_1.jpg". index, ip and the stored paths keep their defaults.
     */
    public GalleryEntity(GalleryV536Entity entity) {
        this.type = entity.getType();
        this.id = entity.getName();
        this.date = entity.getDate();
        this.size = entity.getSize();
        this.duration = entity.getDuration();
        this.timelapse_end_index = entity.getSize();

        this.url = entity.getName();
        this.cover = entity.getThumbnail();

        this.name = id;
        // The null check is needed because the source name may be missing; a name without "/" is
        // kept whole.
        if (this.name != null && this.name.contains("/")) {
            String[] parts = this.name.split("/");
            this.name = parts[parts.length - 1];
        }
    }

    public String getCover() {
        return cover;
    }

    public String getDate() {
        return date;
    }

    public int getDuration() {
        return duration;
    }

    public String getEndAt() {
        return endAt;
    }

    public String getId() {
        return id;
    }

    public String getImgArchive() {
        return imgArchive;
    }

    public int getIndex() {
        return index;
    }

    public String getIp() {
        return ip;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public String getSourceDownloadPath() {
        return sourceDownloadPath;
    }

    public String getSourceFilePath() {
        return sourceFilePath;
    }

    public String getStartAt() {
        return startAt;
    }

    public String getThumbFilePath() {
        return thumbFilePath;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public int getTimelapse_end_index() {
        return timelapse_end_index;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Case-sensitive prefix test on the display name; a null name gives false.
     */
    public boolean isDelay() {
        return name != null && name.startsWith("TLS");
    }

    /**
     * True for names starting with "IMG" or "SLC". The test looks only at name, not type.
     */
    public boolean isPicture() {
        return name != null && (name.startsWith("IMG") || name.startsWith("SLC"));
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Like isPicture, this checks only the "VID" name prefix and ignores type.
     */
    public boolean isVideo() {
        return name != null && name.startsWith("VID");
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgArchive(String imgArchive) {
        this.imgArchive = imgArchive;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSourceDownloadPath(String sourceDownloadPath) {
        this.sourceDownloadPath = sourceDownloadPath;
    }

    public void setSourceFilePath(String sourceFilePath) {
        this.sourceFilePath = sourceFilePath;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public void setThumbFilePath(String thumbFilePath) {
        this.thumbFilePath = thumbFilePath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public void setTimelapse_end_index(int timelapse_end_index) {
        this.timelapse_end_index = timelapse_end_index;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
