package com.valterix.entity;

/**
 * result holds the new share_id as text.
 */
public class ShareCreateEntity extends BaseEntity {
    private String result;

    public String getResult() {
        return result;
    }
}
