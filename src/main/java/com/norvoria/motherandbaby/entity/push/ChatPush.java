/*
 * Plain mutable holder for a long member_id and a String nick_name; the id stays 0 and the name
 * null until their setters run.
 */
package com.norvoria.motherandbaby.entity.push;

public class ChatPush {
    private long member_id;
    private String nick_name;

    public long getMember_id() {
        return member_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
}
