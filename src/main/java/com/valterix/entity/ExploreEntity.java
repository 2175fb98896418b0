/*
 * Top level of the explore tree: a list of pages, each holding sub-pages that in turn hold content
 * lists.
 */
package com.valterix.entity;

import java.util.List;

public class ExploreEntity extends BaseEntity {
    private List<ExplorePageEntity> list;

    public List<ExplorePageEntity> getList() {
        return list;
    }

    public void setList(List<ExplorePageEntity> list) {
        this.list = list;
    }
}
