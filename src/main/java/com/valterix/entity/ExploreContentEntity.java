/*
 * A read-only item: it has no setters, and each field is read through a getter of the same name.
 * Because it is Serializable, a whole item can be placed in an Intent or Bundle extra.
 */
package com.valterix.entity;

import java.io.Serializable;

/**
 * One item of an explore sub-page; type is "video" or "article", orientation may be "portrait".
 */
public class ExploreContentEntity implements Serializable {
    private String title;
    private String type;
    private String url;
    private String thumbnail;
    private String author_name;
    private String author_photo;
    private String orientation;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getAuthor_photo() {
        return author_photo;
    }

    public String getOrientation() {
        return orientation;
    }
}
