/*
 * Plain serializable record of one notification: content and message types, description, title,
 * message id, notify type, url, and a jumpType/jumpto pair. Every member only returns or stores a
 * field as given, with no checks. Unlike MessageEntity, it has no jump method, so nothing here
 * acts on jumpType or jumpto.
 */
package com.valterix.entity;

import java.io.Serializable;

public class NotificationEntity implements Serializable {
    private String contentType;
    private String desc;
    /**
     * The field names match MessageEntity, whose jump method handles "appWeb", "richText" and
     * "browser". Copying these values into a MessageEntity is one way to reuse that handling.
     */
    private String jumpType;
    private String jumpto;
    private String messageType;
    private String msgID;
    private String notifyType;
    private String title;
    /**
     * A separate string from jumpto; nothing in this class relates the two.
     */
    private String url;

    public String getContentType() {
        return contentType;
    }

    public String getDesc() {
        return desc;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getJumpto() {
        return jumpto;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getNotifyType() {
        return notifyType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpto(String jumpto) {
        this.jumpto = jumpto;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
