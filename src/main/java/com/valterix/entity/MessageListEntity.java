/*
 * Adds a message list to the code and msg inherited from BaseEntity.
 */
package com.valterix.entity;

import java.util.List;

public class MessageListEntity extends BaseEntity {
    private List<MessageEntity> list;

    public List<MessageEntity> getList() {
        return list;
    }
}
