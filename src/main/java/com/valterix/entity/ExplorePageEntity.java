/*
 * One explore page, made of a banner, a type string, a title and the sub-pages beneath it. It sits
 * between ExploreEntity's list and each ExploreSubPageEntity. Java serialization of a page also
 * writes its banner and sub-pages, so those types must be Serializable as well.
 */
package com.valterix.entity;

import java.io.Serializable;
import java.util.List;

public class ExplorePageEntity implements Serializable {
    private BannerSetEntity banner;//页面banner信息
    private String page_type;//页面类型
    private String title;//页面标题
    private List<ExploreSubPageEntity> sub_pages;

    public BannerSetEntity getBanner() {
        return banner;
    }

    public String getPage_type() {
        return page_type;
    }

    public List<ExploreSubPageEntity> getSub_pages() {
        return sub_pages;
    }

    public String getTitle() {
        return title;
    }

    public void setBanner(BannerSetEntity banner) {
        this.banner = banner;
    }

    public void setPage_type(String page_type) {
        this.page_type = page_type;
    }

    public void setSub_pages(List<ExploreSubPageEntity> sub_pages) {
        this.sub_pages = sub_pages;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
