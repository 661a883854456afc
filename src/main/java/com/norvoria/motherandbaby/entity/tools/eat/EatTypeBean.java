/*
 * Small Parcelable record of a long category_id, a category name and an icon source string. It is
 * built either through the public three-argument constructor or, on the receiving side, by CREATOR
 * through the Parcel constructor. writeToParcel and that constructor must agree on one order, a
 * long followed by two strings.
 */
package com.norvoria.motherandbaby.entity.tools.eat;

import android.os.Parcel;
import android.os.Parcelable;

public class EatTypeBean implements Parcelable{

    private long category_id;
    private String category_name;
    private String icon_src;

    /**
     * Sets all three fields from its arguments without checks, so null strings are kept as null.
     */
    public EatTypeBean(long category_id, String category_name, String icon_src) {
        this.category_id = category_id;
        this.category_name = category_name;
        this.icon_src = icon_src;
    }

    public long getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getIcon_src() {
        return icon_src;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setIcon_src(String icon_src) {
        this.icon_src = icon_src;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.category_id);
        dest.writeString(this.category_name);
        dest.writeString(this.icon_src);
    }

    /**
     * Reads back in the order writeToParcel wrote: long first, then the two strings. Swapping the
     * two string reads would put the icon source in the name and the name in the icon source.
     */
    protected EatTypeBean(Parcel in) {
        this.category_id = in.readLong();
        this.category_name = in.readString();
        this.icon_src = in.readString();
    }

    /**
     * Android requires this public static final field named CREATOR to recreate instances;
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<EatTypeBean> CREATOR = new Creator<EatTypeBean>() {
        @Override
        public EatTypeBean createFromParcel(Parcel source) {
            return new EatTypeBean(source);
        }

        @Override
        public EatTypeBean[] newArray(int size) {
            return new EatTypeBean[size];
        }
    };
}
