/*
 * Wraps a list of WebAssetEntity descriptions in a BaseEntity; the list is stored and returned by
 * reference, not copied.
 */
package com.valterix.entity;

import java.util.List;

public class WebAssetListEntity extends BaseEntity {

    private List<WebAssetEntity> list;

    public WebAssetListEntity(List<WebAssetEntity> list) {
        this.list = list;
    }

    public List<WebAssetEntity> getList() {
        return list;
    }

    public void setList(List<WebAssetEntity> list) {
        this.list = list;
    }
}
