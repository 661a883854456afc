/*
 * Extends LitePalSupport, so the LitePal library can store these four fields as a database row and
 * load them back; the class itself only holds a message type, a message count and two id strings.
 * toString prints all four fields, quoting the two strings.
 */
package com.norvoria.motherandbaby.entity.bean;

import org.litepal.crud.LitePalSupport;

public class MessageRoomDb extends LitePalSupport {

    private int messageType;
    private int messageCount;
    private String member_id;
    private String type_id;

    /**
     * The only constructor defined, so each instance starts with all four values supplied by the
     * caller.
     */
    public MessageRoomDb(int messageType, int messageCount, String member_id, String type_id) {
        this.messageType = messageType;
        this.messageCount = messageCount;
        this.member_id = member_id;
        this.type_id = type_id;
    }

    public String getMember_id() {
        return member_id;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getType_id() {
        return type_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    @Override
    public String toString() {
        // For messageType 1, messageCount 3, member_id "a" and type_id "b" this returns
        // MessageRoomDb{messageType=1, messageCount=3, member_id='a', type_id='b'}.
        return
                "MessageRoomDb{" +
                        "messageType=" + messageType +
                        ", messageCount=" + messageCount +
                        ", member_id='" + member_id + '\'' +
                        ", type_id='" + type_id + '\'' +
                        '}';
    }
}
