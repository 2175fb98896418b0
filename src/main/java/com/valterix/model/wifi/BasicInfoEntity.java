/*
 * Device information record that extends WifiEntity with four String fields about the device's
 * API, clock and firmware, plus sn. None of them is parsed or validated, so comparing versions or
 * reading currentTime as a time is left to callers.
 */
package com.valterix.model.wifi;

public class BasicInfoEntity extends WifiEntity {

    private String apiVersion;
    private String currentTime;
    private String firmware;
    private String mcuFw;
    private String sn;

    public String getApiVersion() {
        return apiVersion;
    }

    /**
     * Held as text exactly as set; no time zone or format is applied here.
     */
    public String getCurrentTime() {
        return currentTime;
    }

    public String getFirmware() {
        return firmware;
    }

    public String getMcuFw() {
        return mcuFw;
    }

    public String getSn() {
        return sn;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public void setMcuFw(String mcuFw) {
        this.mcuFw = mcuFw;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
