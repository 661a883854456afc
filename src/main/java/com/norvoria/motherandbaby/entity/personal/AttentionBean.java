/*
 * Plain data holder for one member entry: an id, a nickname, a photo path, a talent flag and name,
 * two follow flags and a status string. It has no logic and implements neither Parcelable nor
 * Serializable, so passing it between Android components needs a conversion step. Fields are
 * filled through setters after the implicit no-argument constructor.
 */
package com.norvoria.motherandbaby.entity.personal;

public class AttentionBean {

    /**
     * member_id : 0
     * nick_name : string
     * photo_src : string
     * talent_flag : 0
     * talent_name : string
     * follow_flag : 0
     * followed_flag : 0
     */

    private long member_id;
    private String nick_name;
    private String photo_src;
    private int talent_flag;
    private String talent_name;
    /**
     * follow_flag and followed_flag are separate ints, each set on its own; the class keeps no
     * relation between them.
     */
    private int follow_flag;
    private int followed_flag;
    private String member_staus;

    public int getFollow_flag() {
        return follow_flag;
    }

    public int getFollowed_flag() {
        return followed_flag;
    }

    /**
     * A long, so ids beyond int range are held unchanged.
     */
    public long getMember_id() {
        return member_id;
    }

    public String getMember_staus() {
        return member_staus;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPhoto_src() {
        return photo_src;
    }

    public int getTalent_flag() {
        return talent_flag;
    }

    public String getTalent_name() {
        return talent_name;
    }

    public void setFollow_flag(int follow_flag) {
        this.follow_flag = follow_flag;
    }

    public void setFollowed_flag(int followed_flag) {
        this.followed_flag = followed_flag;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public void setMember_staus(String member_staus) {
        this.member_staus = member_staus;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPhoto_src(String photo_src) {
        this.photo_src = photo_src;
    }

    public void setTalent_flag(int talent_flag) {
        this.talent_flag = talent_flag;
    }

    public void setTalent_name(String talent_name) {
        this.talent_name = talent_name;
    }
}
