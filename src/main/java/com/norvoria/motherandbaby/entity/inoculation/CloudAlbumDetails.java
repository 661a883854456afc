/*
 * Holds a baby_id string, two long times and a list of Album items, stored through LitePal and
 * passed as a Parcelable. The list is written with writeTypedList and rebuilt through
 * Album.CREATOR, and since Album does not parcel its cloudAlbumDetails field, albums rebuilt here
 * do not point back to this object.
 */
package com.norvoria.motherandbaby.entity.inoculation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class CloudAlbumDetails extends LitePalSupport implements Parcelable {
    private String baby_id;
    private long createTime;
    private long date;
    /**
     * Begins empty; the setter stores the caller's list by reference, and the Parcel constructor
     * replaces it, with null if null was written.
     */
    private List<Album> list=new ArrayList<>();

    public CloudAlbumDetails() {

    }

    public String getBaby_id() {
        return baby_id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getDate() {
        return date;
    }

    public List<Album> getList() {
        return list;
    }

    public void setBaby_id(String baby_id) {
        this.baby_id = baby_id;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setList(List<Album> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.baby_id);
        dest.writeLong(this.createTime);
        dest.writeLong(this.date);
        dest.writeTypedList(this.list);
    }

    /**
     * Reads baby_id, createTime, date, then the list, matching writeToParcel.
     */
    protected CloudAlbumDetails(Parcel in) {
        this.baby_id = in.readString();
        this.createTime = in.readLong();
        this.date = in.readLong();
        this.list = in.createTypedArrayList(Album.CREATOR);
    }

    public static final Creator<CloudAlbumDetails> CREATOR = new Creator<CloudAlbumDetails>() {
        @Override
        public CloudAlbumDetails createFromParcel(Parcel source) {
            return new CloudAlbumDetails(source);
        }

        @Override
        public CloudAlbumDetails[] newArray(int size) {
            return new CloudAlbumDetails[size];
        }
    };
}
