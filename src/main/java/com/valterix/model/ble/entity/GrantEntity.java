/*
 * Response entity whose getData() returns its GrantData field instead of the base class's null.
 */
package com.valterix.model.ble.entity;

public class GrantEntity extends BLEBaseEntity {
    private GrantData data;

    @Override
    public GrantData getData() {
        return data;
    }

    public void setData(GrantData data) {
        this.data = data;
    }
}
