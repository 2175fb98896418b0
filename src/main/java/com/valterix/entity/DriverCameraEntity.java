/*
 * Plain serializable record of one camera's upload state, used as the element type of
 * DriverEntity's camera list. It holds a serial, a remark, string upload and run statuses, a
 * failure reason, int online and ftp_upload values, and an open boolean. There is no logic; the
 * getters and setters read and write the fields directly.
 */
package com.valterix.entity;

import java.io.Serializable;

public class DriverCameraEntity implements Serializable {
    private String auto_upload_status;
    private String fail_reason;
    /**
     * ftp_upload and online are ints rather than booleans, so callers compare them against
     * specific values instead of testing them as true or false.
     */
    private int ftp_upload;
    private int online;
    private boolean open;
    private String remark;
    private String run_status;
    private String sn;

    public String getAuto_upload_status() {
        return auto_upload_status;
    }

    public String getFail_reason() {
        return fail_reason;
    }

    public int getFtp_upload() {
        return ftp_upload;
    }

    public int getOnline() {
        return online;
    }

    public String getRemark() {
        return remark;
    }

    public String getRun_status() {
        return run_status;
    }

    public String getSn() {
        return sn;
    }

    public boolean isOpen() {
        return open;
    }

    public void setAuto_upload_status(String auto_upload_status) {
        this.auto_upload_status = auto_upload_status;
    }

    public void setFail_reason(String fail_reason) {
        this.fail_reason = fail_reason;
    }

    public void setFtp_upload(int ftp_upload) {
        this.ftp_upload = ftp_upload;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRun_status(String run_status) {
        this.run_status = run_status;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
