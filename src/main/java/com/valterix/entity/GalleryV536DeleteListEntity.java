package com.valterix.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Body of the camera's /gallery/delete: the "name.type" of each item to delete.
 */
public class GalleryV536DeleteListEntity implements Serializable {
    private ArrayList<String> list;

    public GalleryV536DeleteListEntity(ArrayList<String> list) {
        this.list = list;
    }

    public ArrayList<String> getList() {
        return list;
    }
}
