/*
 * Banner item that adds a thumbnail image, a jump method and a target url on top of the HiBannerMo
 * base.
 */
package com.valterix.entity;

import com.valterix.view.banner.core.HiBannerMo;

public class BannerEntity extends HiBannerMo {
    // image resources
    private String thumbnail;
    // image jump method
    private String method;
    //image jump address
    private String url;

    public String getMethod() {
        return method;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
