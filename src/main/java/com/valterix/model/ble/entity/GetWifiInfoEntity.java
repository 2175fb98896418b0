/*
 * Wi-Fi info response whose getData() returns a GetWifiInfoData payload instead of the base
 * class's null.
 */
package com.valterix.model.ble.entity;

public class GetWifiInfoEntity extends BLEBaseEntity {
    private GetWifiInfoData data;

    @Override
    public GetWifiInfoData getData() {
        return data;
    }

    public void setData(GetWifiInfoData data) {
        this.data = data;
    }
}
