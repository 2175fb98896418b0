/*
 * Holds the drive's remaining, total and used space as strings, so callers must parse them before
 * any comparison or arithmetic.
 */
package com.valterix.entity;

import java.io.Serializable;

public class DriverQuotaEntity implements Serializable {
    private String surplus; //剩余网盘空间
    private String total; //网盘总空间
    private String usage; //使用过的网盘空间

    public String getSurplus() {
        return surplus;
    }

    public String getTotal() {
        return total;
    }

    public String getUsage() {
        return usage;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }
}
