/*
 * Groups a list of CloudAlbum entries under a year string with a long updateTime, and passes them
 * between components as a Parcelable. The nested CloudAlbum objects are written with
 * writeTypedList and rebuilt through CloudAlbum.CREATOR, so each element's own Parcel layout must
 * stay in step with this one.
 */
package com.norvoria.motherandbaby.entity.inoculation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BabyAlbum implements Parcelable {
    private String year;
    /**
     * Starts empty for the no-argument constructor; the Parcel constructor swaps in a new list, or
     * null if null was written.
     */
    private List<CloudAlbum> list=new ArrayList<>();
    private long updateTime;
    public BabyAlbum(){


    }
    public List<CloudAlbum> getList() {
        return list;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getYear() {
        return year;
    }

    public void setList(List<CloudAlbum> list) {
        this.list = list;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setYear(String year) {
        this.year = year;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.year);
        dest.writeTypedList(this.list);
        dest.writeLong(this.updateTime);
    }

    protected BabyAlbum(Parcel in) {
        this.year = in.readString();
        this.list = in.createTypedArrayList(CloudAlbum.CREATOR);
        this.updateTime = in.readLong();
    }

    public static final Creator<BabyAlbum> CREATOR = new Creator<BabyAlbum>() {
        @Override
        public BabyAlbum createFromParcel(Parcel source) {
            return new BabyAlbum(source);
        }

        @Override
        public BabyAlbum[] newArray(int size) {
            return new BabyAlbum[size];
        }
    };
}
