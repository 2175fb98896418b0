/*
 * A sub-page with an icon, a title and its list of content entries, the lowest explore level
 * defined here. No field has a default, so any of them can be null.
 */
package com.valterix.entity;

import java.io.Serializable;
import java.util.List;

public class ExploreSubPageEntity implements Serializable {
    private List<ExploreContentEntity> content_list;
    private String icon;
    private String title;

    public List<ExploreContentEntity> getContent_list() {
        return content_list;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public void setContent_list(List<ExploreContentEntity> content_list) {
        this.content_list = content_list;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
