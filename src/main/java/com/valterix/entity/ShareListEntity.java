/*
 * Response entity holding a list of ShareEntity items, returned by reference.
 */
package com.valterix.entity;

import java.util.List;

public class ShareListEntity extends BaseEntity {
    private List<ShareEntity> list;

    public List<ShareEntity> getList() {
        return list;
    }

    public void setList(List<ShareEntity> list) {
        this.list = list;
    }
}
