/*
 * Describes one notification setting entry (a long id, a name, an icon source string and an int
 * switch flag) as a Parcelable. writeToParcel writes the fields and the protected Parcel
 * constructor, called by CREATOR, restores them.
 */
package com.norvoria.motherandbaby.entity.personal;

import android.os.Parcel;
import android.os.Parcelable;

public class NotifySet implements Parcelable {
    private long type_id;
    private String name;
    private String icon_src;
    private int switch_flag;

    public String getIcon_src() {
        return icon_src;
    }

    public String getName() {
        return name;
    }

    /**
     * Returned as a raw int; this class does not restrict it to any set of values.
     */
    public int getSwitch_flag() {
        return switch_flag;
    }

    public long getType_id() {
        return type_id;
    }

    public void setIcon_src(String icon_src) {
        this.icon_src = icon_src;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSwitch_flag(int switch_flag) {
        this.switch_flag = switch_flag;
    }

    public void setType_id(long type_id) {
        this.type_id = type_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type_id is written with writeLong and must be read back with readLong, since reading it
        // as an int would shift every later field.
        dest.writeLong(this.type_id);
        dest.writeString(this.name);
        dest.writeString(this.icon_src);
        dest.writeInt(this.switch_flag);
    }

    protected NotifySet(Parcel in) {
        this.type_id = in.readLong();
        this.name = in.readString();
        this.icon_src = in.readString();
        this.switch_flag = in.readInt();
    }

    public static final Creator<NotifySet> CREATOR = new Creator<NotifySet>() {
        @Override
        public NotifySet createFromParcel(Parcel source) {
            return new NotifySet(source);
        }

        @Override
        public NotifySet[] newArray(int size) {
            return new NotifySet[size];
        }
    };
}
