/*
 * Holds one record with a nickname, avatar source, staff name, an int quantity and a long creation
 * time, and parcels them in that order through writeToParcel, the protected Parcel constructor and
 * CREATOR.
 */
package com.norvoria.motherandbaby.entity.club;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 花篮转赠记录
 */
public class FlowersRecord implements Parcelable{

    private String nickname;
    private String avatar_src;
    private String staff_name;
    private int quantity;
    private long created_datetime;

    /**
     * Reads string, string, string, int, long, exactly the sequence writeToParcel writes; any
     * String may come back null if null was written.
     */
    protected FlowersRecord(Parcel in) {
        nickname = in.readString();
        avatar_src = in.readString();
        staff_name = in.readString();
        quantity = in.readInt();
        created_datetime = in.readLong();
    }

    public String getAvatar_src() {
        return avatar_src;
    }

    public long getCreated_datetime() {
        return created_datetime;
    }

    public String getNickname() {
        return nickname;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public void setAvatar_src(String avatar_src) {
        this.avatar_src = avatar_src;
    }

    public void setCreated_datetime(long created_datetime) {
        this.created_datetime = created_datetime;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order in step with the constructor; for example, moving quantity after
     * created_datetime on one side only would read part of the long as the quantity.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickname);
        dest.writeString(avatar_src);
        dest.writeString(staff_name);
        dest.writeInt(quantity);
        dest.writeLong(created_datetime);
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray returns an array of nulls of
     * the given size.
     */
    public static final Creator<FlowersRecord> CREATOR = new Creator<FlowersRecord>() {
        @Override
        public FlowersRecord createFromParcel(Parcel in) {
            return new FlowersRecord(in);
        }

        @Override
        public FlowersRecord[] newArray(int size) {
            return new FlowersRecord[size];
        }
    };
}
