/*
 * Represents one answer option with an id, a display title and a selection state, and can travel
 * through a Parcel. The boolean isSelect is sent as one byte, 1 for true and 0 for false. When
 * read back, any nonzero byte becomes true.
 */
package com.norvoria.motherandbaby.entity.tools.pelvictest;

import android.os.Parcel;
import android.os.Parcelable;

public class PelOptionsBean implements Parcelable {

    private long options_id;
    private String title;
    /**
     * The selection state is stored on the option itself, so it travels with the option when a
     * question parcels its options list.
     */
    private boolean isSelect;

    public long getOptions_id() {
        return options_id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setOptions_id(long options_id) {
        this.options_id = options_id;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static final Creator<PelOptionsBean> CREATOR = new Creator<PelOptionsBean>() {
        @Override
        public PelOptionsBean createFromParcel(Parcel source) {
            return new PelOptionsBean(source);
        }

        @Override
        public PelOptionsBean[] newArray(int size) {
            return new PelOptionsBean[size];
        }
    };

    protected PelOptionsBean(Parcel source) {
        options_id = source.readLong();
        title = source.readString();
        // Must stay after the title read, because writeToParcel writes the byte last.
        isSelect = source.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(options_id);
        dest.writeString(title);
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }
}
