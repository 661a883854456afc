/*
 * Holds one participant in a voting activity: id, serial string, image, nickname, vote count,
 * avatar, an int self flag, image list, creation time, and vote gaps to the neighbours above and
 * below. It moves through an Android Parcel by writeToParcel and the protected Parcel constructor,
 * which must read the same sequence. The class has no other constructor.
 */
package com.norvoria.motherandbaby.entity.club;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票活动参加的成员实体
 */
public class VotePartBean implements Parcelable {

    /**
     * 成员id
     */
    private long participation_id;
    /**
     * 编号
     */
    private String sn;
    /**
     * 图片地址
     */
    private String images_src;
    /**
     * 昵称
     */
    private String nickname;
    /**
     * 票数
     */
    private int vote_count;
    /**
     * 用户头像
     */
    private String avatar_src;
    /**
     * 是否本人
     */
    private int oneself_flag;
    /**
     * 图片列表
     */
    private List<String> images_list = new ArrayList<>();

    /**
     * 成员创建的时间
     */
    private long created_datetime;
    /**
     * 与上一名的票数差
     */
    private int previous_count;
    /**
     * 与下一名的票数差
     */
    private int next_count;

    /**
     * Reads in write order. previous_count and next_count are the last two ints, so swapping them
     * on one side would silently exchange the two gaps.
     */
    protected VotePartBean(Parcel in) {
        participation_id = in.readLong();
        sn = in.readString();
        images_src = in.readString();
        nickname = in.readString();
        vote_count = in.readInt();
        avatar_src = in.readString();
        oneself_flag = in.readInt();
        // Replaces the empty list from the initializer with the read result; a list written as
        // null is read back as null.
        images_list = in.createStringArrayList();
        created_datetime = in.readLong();
        previous_count = in.readInt();
        next_count = in.readInt();
    }

    /**
     * Used by Android to rebuild instances; newArray gives an array of nulls.
     */
    public static final Creator<VotePartBean> CREATOR = new Creator<VotePartBean>() {
        @Override
        public VotePartBean createFromParcel(Parcel in) {
            return new VotePartBean(in);
        }

        @Override
        public VotePartBean[] newArray(int size) {
            return new VotePartBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout: long id, three strings, int votes, string avatar, int flag, string list, long
        // time, two ints.
        dest.writeLong(participation_id);
        dest.writeString(sn);
        dest.writeString(images_src);
        dest.writeString(nickname);
        dest.writeInt(vote_count);
        dest.writeString(avatar_src);
        dest.writeInt(oneself_flag);
        dest.writeStringList(images_list);
        dest.writeLong(created_datetime);
        dest.writeInt(previous_count);
        dest.writeInt(next_count);
    }

    public String getAvatar_src() {
        return avatar_src;
    }

    public long getCreated_datetime() {
        return created_datetime;
    }

    /**
     * Returns the field's own list, so caller changes show up in this object and in what
     * writeToParcel writes.
     */
    public List<String> getImages_list() {
        return images_list;
    }

    public String getImages_src() {
        return images_src;
    }

    /**
     * The gaps are stored as given; nothing here recomputes them from vote_count.
     */
    public int getNext_count() {
        return next_count;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOneself_flag() {
        return oneself_flag;
    }

    public long getParticipation_id() {
        return participation_id;
    }

    public int getPrevious_count() {
        return previous_count;
    }

    public String getSn() {
        return sn;
    }

    public int getVote_count() {
        return vote_count;
    }

    public void setAvatar_src(String avatar_src) {
        this.avatar_src = avatar_src;
    }

    public void setCreated_datetime(long created_datetime) {
        this.created_datetime = created_datetime;
    }

    /**
     * Keeps the passed reference; a null argument replaces the default empty list and is later
     * written as a null list.
     */
    public void setImages_list(List<String> images_list) {
        this.images_list = images_list;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setNext_count(int next_count) {
        this.next_count = next_count;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOneself_flag(int oneself_flag) {
        this.oneself_flag = oneself_flag;
    }

    public void setParticipation_id(long participation_id) {
        this.participation_id = participation_id;
    }

    public void setPrevious_count(int previous_count) {
        this.previous_count = previous_count;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setVote_count(int vote_count) {
        this.vote_count = vote_count;
    }
}
