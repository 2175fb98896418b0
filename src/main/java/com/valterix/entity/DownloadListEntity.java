/*
 * Wraps a list of DownloadTask objects as a BaseEntity, storing the list reference it is given.
 */
package com.valterix.entity;

import com.valterix.model.DownloadTask;

import java.util.List;

public class DownloadListEntity extends BaseEntity {
    private List<DownloadTask> list;

    public DownloadListEntity(List<DownloadTask> list) {
        this.list = list;
    }

    public List<DownloadTask> getList() {
        return list;
    }

    public void setList(List<DownloadTask> list) {
        this.list = list;
    }
}
