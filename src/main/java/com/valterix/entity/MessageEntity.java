/*
 * Holds one message record: type fields, read status, title, description, id, time, and a jump
 * target given by jumpType and jumpto. jump is the only behaviour. For "appWeb" and "richText" it
 * routes through ARouter to "/app/web" with jumpto as the URL. For "browser" it starts an
 * ACTION_VIEW intent on jumpto. The remaining members only read or set fields.
 */
package com.valterix.entity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;

public class MessageEntity implements Serializable  {
    private String messageType;
    private String contentType;
    private String jumpType;
    private String jumpto;
    private String users_id;
    private int readStatus;
    private String title;
    private String desc;
    private String msgID;
    /**
     * Kept as an int; this class does not interpret its unit.
     */
    private int time;

    /**
     * Does nothing when jumpType is empty, null, "appPage" or any value not handled below. context
     * is used only by the "browser" branch; the ARouter branches call navigation() without it.
     */
    public void jump(Context context) {
        if(!TextUtils.isEmpty(jumpType) && !"appPage".equals(jumpType)) {
            // Passes an empty title and sets extra_js to "1"; the "richText" branch sets neither
            // of these.
            if("appWeb".equals(jumpType)) {
                ARouter.getInstance()
                        .build("/app/web")
                        .withString("extra_title", "")
                        .withString("extra_url", jumpto)
                        .withString("extra_js", "1")
                        .navigation();
            } else if("richText".equals(jumpType)) {
                // Passes the message's own title and no extra_js extra, unlike the "appWeb"
                // branch.
                ARouter.getInstance()
                        .build("/app/web")
                        .withString("extra_title", title)
                        .withString("extra_url", jumpto)
                        .navigation();
            } else if("browser".equals(jumpType)) {
                // jumpto is parsed into a Uri as given. Which app opens it depends on what handles
                // ACTION_VIEW for that Uri.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpto));
                context.startActivity(intent);
            }
        }
    }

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

    public int getReadStatus() {
        return readStatus;
    }

    public int getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUsers_id() {
        return users_id;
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

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsers_id(String users_id) {
        this.users_id = users_id;
    }
}
