/*
 * Parcelable record of a member: an id, nickname, avatar source, member_staus and stage.
 * writeToParcel emits these five fields in a fixed order and the Parcel constructor reads them
 * back in the same order. CREATOR hands that constructor to Android's unparceling.
 */
package com.norvoria.motherandbaby.entity.club;

import android.os.Parcel;
import android.os.Parcelable;

public class ClubMember implements Parcelable {
    private long member_id;
    private String nickname;
    private String avatar_src;
    private String member_staus;

    public long getMember_id() {
        return member_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar_src() {
        return avatar_src;
    }

    public String getMember_staus() {
        return member_staus;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar_src(String avatar_src) {
        this.avatar_src = avatar_src;
    }

    public void setMember_staus(String member_staus) {
        this.member_staus = member_staus;
    }

    /**
     * Declared after the accessors above, but it is still the fifth and last value written and
     * read, as an int.
     */
    private int stage;

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    /**
     * Leaves every field at its default: member_id and stage are 0 and the three strings are null.
     */
    public ClubMember() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.member_id);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar_src);
        dest.writeString(this.member_staus);
        dest.writeInt(this.stage);
    }

    /**
     * Must read exactly the sequence writeToParcel writes: a long, three strings, then an int.
     * Moving a line in only one of the two methods shifts every later value; swapping the nickname
     * and avatar reads, for example, would hand the avatar string to nickname.
     */
    protected ClubMember(Parcel in) {
        this.member_id = in.readLong();
        this.nickname = in.readString();
        this.avatar_src = in.readString();
        this.member_staus = in.readString();
        this.stage = in.readInt();
    }

    public static final Creator<ClubMember> CREATOR = new Creator<ClubMember>() {
        @Override
        public ClubMember createFromParcel(Parcel source) {
            return new ClubMember(source);
        }

        @Override
        public ClubMember[] newArray(int size) {
            return new ClubMember[size];
        }
    };
}
