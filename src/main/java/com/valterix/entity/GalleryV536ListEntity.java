/*
 * Serializable holder for a list of GalleryV536Entity items; each can become a GalleryEntity
 * through that class's copying constructor.
 */
package com.valterix.entity;

import java.io.Serializable;
import java.util.List;

public class GalleryV536ListEntity implements Serializable {
    private List<GalleryV536Entity> list;

    public GalleryV536ListEntity(List<GalleryV536Entity> list) {
        this.list = list;
    }

    public List<GalleryV536Entity> getList() {
        return list;
    }

    public void setList(List<GalleryV536Entity> list) {
        this.list = list;
    }
}
