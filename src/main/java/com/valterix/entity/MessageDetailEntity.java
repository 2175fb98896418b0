/*
 * Response wrapper that carries a single MessageEntity in content.
 */
package com.valterix.entity;

public class MessageDetailEntity extends BaseEntity {
    private MessageEntity content;

    public MessageEntity getContent() {
        return content;
    }

    public void setContent(MessageEntity content) {
        this.content = content;
    }
}
