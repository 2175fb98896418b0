/*
 * Serializable holder for a device's Wi-Fi state: mode and status, a station failure reason, SSID
 * and password, signal strength, and IP, mask, gateway and DNS settings. Every value is kept as a
 * String, including the ones that look numeric, so parsing them into numbers or enums is left to
 * callers. Fields that are never set stay null. GetWifiInfoEntity.getData() returns this type.
 */
package com.valterix.model.ble.entity;

import java.io.Serializable;

public class GetWifiInfoData implements Serializable {
    private String dnsMode;
    private String gate;
    private String ipAddress;
    private String ipMode;
    private String mask;
    private String mode;
    private String password;
    /**
     * Kept as text; no range or unit is enforced here.
     */
    private String signalStrength;
    private String ssid;
    private String staFailReason;
    private String status;

    public String getDnsMode() {
        return dnsMode;
    }

    public String getGate() {
        return gate;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getIpMode() {
        return ipMode;
    }

    public String getMask() {
        return mask;
    }

    public String getMode() {
        return mode;
    }

    public String getPassword() {
        return password;
    }

    public String getSignalStrength() {
        return signalStrength;
    }

    public String getSsid() {
        return ssid;
    }

    public String getStaFailReason() {
        return staFailReason;
    }

    public String getStatus() {
        return status;
    }

    public void setDnsMode(String dnsMode) {
        this.dnsMode = dnsMode;
    }

    public void setGate(String gate) {
        this.gate = gate;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setIpMode(String ipMode) {
        this.ipMode = ipMode;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSignalStrength(String signalStrength) {
        this.signalStrength = signalStrength;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setStaFailReason(String staFailReason) {
        this.staFailReason = staFailReason;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
