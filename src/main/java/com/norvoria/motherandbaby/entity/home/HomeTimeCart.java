/*
 * Holds one image path and a flag saying whether this entry is the last one. It can pass between
 * Android components as a Parcelable or be stored through Java serialization. The Parcel
 * constructor reads fields in the order writeToParcel writes them, so the two must change
 * together.
 */
package com.norvoria.motherandbaby.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class HomeTimeCart implements Parcelable, Serializable {
    private String images_src;
    /**
     * Set by every constructor; images_src stays null when the single-argument constructor is
     * used.
     */
    private boolean isLast;

    public HomeTimeCart(boolean isLast) {
        this.isLast = isLast;
    }

    public String getImages_src() {
        return images_src;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.images_src);
        dest.writeByte(this.isLast ? (byte) 1 : (byte) 0);
    }

    public HomeTimeCart(String images_src, boolean isLast) {
        this.images_src = images_src;
        this.isLast = isLast;
    }

    protected HomeTimeCart(Parcel in) {
        this.images_src = in.readString();
        this.isLast = in.readByte() != 0;
    }

    public static final Parcelable.Creator<HomeTimeCart> CREATOR = new Parcelable.Creator<HomeTimeCart>() {
        @Override
        public HomeTimeCart createFromParcel(Parcel source) {
            return new HomeTimeCart(source);
        }

        @Override
        public HomeTimeCart[] newArray(int size) {
            return new HomeTimeCart[size];
        }
    };
}
