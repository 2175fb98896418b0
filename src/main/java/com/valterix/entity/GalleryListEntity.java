/*
 * Wraps a list of GalleryEntity items as a BaseEntity; the list is stored and returned by
 * reference, not copied.
 */
package com.valterix.entity;

import java.util.List;

public class GalleryListEntity extends BaseEntity {
    private List<GalleryEntity> list;

    public GalleryListEntity(List<GalleryEntity> list) {
        this.list = list;
    }

    public List<GalleryEntity> getList() {
        return list;
    }

    public void setList(List<GalleryEntity> list) {
        this.list = list;
    }
}
