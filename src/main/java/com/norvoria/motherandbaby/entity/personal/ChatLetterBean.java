/*
 * Plain data holder for one conversation entry: the message text, the other member's id, nickname
 * and photo path, a message id and an unread count. It has no logic and is neither Parcelable nor
 * Serializable. Values enter only through setters after the implicit no-argument constructor.
 */
package com.norvoria.motherandbaby.entity.personal;

public class ChatLetterBean {

    /**
     * content : string
     * member_id : 0
     * message_id : 0
     * nick_name : string
     * photo_src : string
     * unread_count : 0
     */

    private String content;
    /**
     * member_id and message_id are ints, so they cannot hold an id above Integer.MAX_VALUE
     * (2147483647).
     */
    private int member_id;
    private int message_id;
    private String nick_name;
    private String photo_src;
    /**
     * Kept exactly as set; nothing here clears or increments it.
     */
    private int unread_count;

    public String getContent() {
        return content;
    }

    public int getMember_id() {
        return member_id;
    }

    public int getMessage_id() {
        return message_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPhoto_src() {
        return photo_src;
    }

    public int getUnread_count() {
        return unread_count;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public void setMessage_id(int message_id) {
        this.message_id = message_id;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPhoto_src(String photo_src) {
        this.photo_src = photo_src;
    }

    public void setUnread_count(int unread_count) {
        this.unread_count = unread_count;
    }
}
