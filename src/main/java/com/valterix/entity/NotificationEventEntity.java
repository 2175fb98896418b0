/*
 * Holds six string fields, named for device events: drive surplus or shortage, offline, online,
 * low storage, low battery, and power disconnected and connected. Each getter returns its field as
 * stored, and each setter replaces it with no checks, so null and empty values pass through
 * unchanged. It is the event part of NotificationSettingsEntity.
 */
package com.valterix.entity;

import java.io.Serializable;

public class NotificationEventEntity implements Serializable {

    /**
     * Like the other five fields, kept as a string; this class does not parse it.
     */
    private String driveSurplusShortage;
    private String offline;
    private String online;
    private String lowStorage;
    private String lowBattery;
    private String powerDisconnectedAndConnected;

    public String getDriveSurplusShortage() {
        return driveSurplusShortage;
    }

    public String getLowBattery() {
        return lowBattery;
    }

    public String getLowStorage() {
        return lowStorage;
    }

    public String getOffline() {
        return offline;
    }

    public String getOnline() {
        return online;
    }

    public String getPowerDisconnectedAndConnected() {
        return powerDisconnectedAndConnected;
    }

    public void setDriveSurplusShortage(String driveSurplusShortage) {
        this.driveSurplusShortage = driveSurplusShortage;
    }

    public void setLowBattery(String lowBattery) {
        this.lowBattery = lowBattery;
    }

    public void setLowStorage(String lowStorage) {
        this.lowStorage = lowStorage;
    }

    public void setOffline(String offline) {
        this.offline = offline;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public void setPowerDisconnectedAndConnected(String powerDisconnectedAndConnected) {
        this.powerDisconnectedAndConnected = powerDisconnectedAndConnected;
    }
}
