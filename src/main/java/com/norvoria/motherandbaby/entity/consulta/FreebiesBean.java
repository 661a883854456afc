/*
 * Holds five values (two longs, two ints and one String) and moves them between Android components
 * as a Parcelable. The protected constructor rebuilds an instance from a Parcel and writeToParcel
 * flattens one, so both must walk the fields in the same order.
 */
package com.norvoria.motherandbaby.entity.consulta;

import android.os.Parcel;
import android.os.Parcelable;

public class FreebiesBean implements Parcelable {
    private long created_datetime;
    private long member_id;
    private String nick_name;
    private int number;
    private int style;

    /**
     * Reads member_id, style, number, nick_name, created_datetime, which is the order
     * writeToParcel writes them; reordering one side without the other assigns values to the wrong
     * fields.
     */
    protected FreebiesBean(Parcel in) {
        member_id = in.readLong();
        style = in.readInt();
        number = in.readInt();
        nick_name = in.readString();
        created_datetime = in.readLong();
    }

    /**
     * Android looks up this static field by name to recreate instances from a Parcel and to
     * allocate typed arrays.
     */
    public static final Creator<FreebiesBean> CREATOR = new Creator<FreebiesBean>() {
        @Override
        public FreebiesBean createFromParcel(Parcel in) {
            return new FreebiesBean(in);
        }

        @Override
        public FreebiesBean[] newArray(int size) {
            return new FreebiesBean[size];
        }
    };

    public long getCreated_datetime() {
        return created_datetime;
    }

    public long getMember_id() {
        return member_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getNumber() {
        return number;
    }

    public int getStyle() {
        return style;
    }

    public void setCreated_datetime(long created_datetime) {
        this.created_datetime = created_datetime;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags goes unused because none of the fields is itself Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(member_id);
        dest.writeInt(style);
        dest.writeInt(number);
        dest.writeString(nick_name);
        dest.writeLong(created_datetime);
    }
}
