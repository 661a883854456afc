/*
 * Holds one leaderboard entry: its order, the member id, nickname, played duration and avatar. It
 * is parcelled as five fields in a fixed sequence. The public constructor sets only the nickname,
 * so the rest stay at zero or null until their setters are called.
 */
package com.norvoria.motherandbaby.entity.lecture;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *      排行榜
 */
public class LectureRank implements Parcelable {
    private long order;
    private long member_id;
    private String nick_name;
    private long played_duration;
    private String images_src;

    public String getImages_src() {
        return images_src;
    }

    /**
     * Only nick_name is filled in; order, member_id and played_duration stay 0 and images_src
     * stays null.
     */
    public LectureRank(String nick_name) {
        this.nick_name = nick_name;
    }

    public long getMember_id() {
        return member_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public long getOrder() {
        return order;
    }

    public long getPlayed_duration() {
        return played_duration;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setOrder(long order) {
        this.order = order;
    }

    public void setPlayed_duration(long played_duration) {
        this.played_duration = played_duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence here (order, member_id, nick_name, played_duration, images_src) must match the
     * Parcel constructor exactly, because a Parcel stores values without names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.order);
        dest.writeLong(this.member_id);
        dest.writeString(this.nick_name);
        dest.writeLong(this.played_duration);
        dest.writeString(this.images_src);
    }

    protected LectureRank(Parcel in) {
        this.order = in.readLong();
        this.member_id = in.readLong();
        this.nick_name = in.readString();
        this.played_duration = in.readLong();
        this.images_src = in.readString();
    }

    public static final Creator<LectureRank> CREATOR = new Creator<LectureRank>() {
        @Override
        public LectureRank createFromParcel(Parcel source) {
            return new LectureRank(source);
        }

        @Override
        public LectureRank[] newArray(int size) {
            return new LectureRank[size];
        }
    };
}
