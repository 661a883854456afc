/*
 * Holds an id and a name and parcels them as a long followed by a string; equality depends on the
 * id alone.
 */
package com.norvoria.motherandbaby.entity.club;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 礼物实体
 */
public class GifBean implements Parcelable{

    private long gif_id;
    private String gif_name;

    protected GifBean(Parcel in) {
        gif_id = in.readLong();
        gif_name = in.readString();
    }

    /**
     * Two GifBeans are equal when their gif_id values match, whatever their names, so contains or
     * indexOf on a list finds an entry with the same id even when the names differ. Anything that
     * is not a GifBean, null included, is unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GifBean)){
            return  false;
        }
        GifBean gif = (GifBean) o;
        return this.gif_id == gif.gif_id;
    }

    public long getGif_id() {
        return gif_id;
    }

    public String getGif_name() {
        return gif_name;
    }

    public void setGif_id(long gif_id) {
        this.gif_id = gif_id;
    }

    public void setGif_name(String gif_name) {
        this.gif_name = gif_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(gif_id);
        dest.writeString(gif_name);
    }

    public static final Creator<GifBean> CREATOR = new Creator<GifBean>() {
        @Override
        public GifBean createFromParcel(Parcel in) {
            return new GifBean(in);
        }

        @Override
        public GifBean[] newArray(int size) {
            return new GifBean[size];
        }
    };
}
