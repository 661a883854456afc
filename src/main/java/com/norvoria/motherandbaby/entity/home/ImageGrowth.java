/*
 * Links one image, by id and path, to a growth record id, and carries those three values between
 * Android components as a Parcelable. No public constructor is declared. Outside the package and
 * subclasses, instances therefore come from CREATOR.
 */
package com.norvoria.motherandbaby.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageGrowth implements Parcelable {
    private long images_id;
    private long growth_id;
    private String images_src;

    public long getGrowth_id() {
        return growth_id;
    }

    public long getImages_id() {
        return images_id;
    }

    public String getImages_src() {
        return images_src;
    }

    public void setGrowth_id(long growth_id) {
        this.growth_id = growth_id;
    }

    public void setImages_id(long images_id) {
        this.images_id = images_id;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.images_id);
        dest.writeLong(this.growth_id);
        dest.writeString(this.images_src);
    }

    protected ImageGrowth(Parcel in) {
        this.images_id = in.readLong();
        this.growth_id = in.readLong();
        this.images_src = in.readString();
    }

    public static final Creator<ImageGrowth> CREATOR = new Creator<ImageGrowth>() {
        @Override
        public ImageGrowth createFromParcel(Parcel source) {
            return new ImageGrowth(source);
        }

        @Override
        public ImageGrowth[] newArray(int size) {
            return new ImageGrowth[size];
        }
    };
}
