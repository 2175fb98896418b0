/*
 * A read-only gallery record with getters only. Its name and type together make the name.type
 * entry that GalleryV536DeleteListEntity sends to delete it. Because it is Serializable, whole
 * records can travel in Intents.
 */
package com.valterix.entity;

import java.io.Serializable;

/**
 * One gallery item as the camera's /media2/ list gives it.
 */
public class GalleryV536Entity implements Serializable {
    private String type;
    private String name;
    private String date;
    private int size;
    private int duration;
    private String thumbnail;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public int getSize() {
        return size;
    }

    public int getDuration() {
        return duration;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
