/*
 * Plain mutable record for one user: avatar address, member ID, nickname, an order value and a
 * play count, each with a bare getter and setter that does no checking.
 */
package com.norvoria.motherandbaby.entity.tools.education;

/**
 * @Description: 用户信息及被点击播放的次数
 */
public class PeopleDetails {
    private String avatar_src;
    /**
     * Play count held as a long, unlike the int counts in FetalMusic and PeriodMusic.
     */
    private long countingForPlayed;
    private long member_id;
    private String nickname;
    /**
     * order is only stored here; nothing in this class sorts by it.
     */
    private long order;

    public String getAvatar_src() {
        return avatar_src;
    }

    public long getCountingForPlayed() {
        return countingForPlayed;
    }

    public long getMember_id() {
        return member_id;
    }

    public String getNickname() {
        return nickname;
    }

    public long getOrder() {
        return order;
    }

    public void setAvatar_src(String avatar_src) {
        this.avatar_src = avatar_src;
    }

    public void setCountingForPlayed(long countingForPlayed) {
        this.countingForPlayed = countingForPlayed;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrder(long order) {
        this.order = order;
    }
}
