/*
 * Groups banner lists into default, china and other sets. The fields start unset, so each getter
 * returns null until a setter or deserialization fills it.
 */
package com.valterix.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BannerSetEntity implements Serializable {
    /**
     * The JSON key default is a Java keyword, so SerializedName lets Gson map it onto the default_
     * field.
     */
    @SerializedName("default")
    private List<BannerEntity> default_;
    private List<BannerEntity> china;
    private List<BannerEntity> other;

    public List<BannerEntity> getChina() {
        return china;
    }

    public List<BannerEntity> getDefault_() {
        return default_;
    }

    public List<BannerEntity> getOther() {
        return other;
    }

    public void setChina(List<BannerEntity> china) {
        this.china = china;
    }

    public void setDefault_(List<BannerEntity> default_) {
        this.default_ = default_;
    }

    public void setOther(List<BannerEntity> other) {
        this.other = other;
    }
}
