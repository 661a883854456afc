/*
 * Holds one journal entry shown on the home page: its id, content type, view count, viewed flag,
 * title and image. It is parcelled as an element of the journal list in HomeDataBean. Writes and
 * reads follow one fixed order: a long, three ints, then two strings.
 */
package com.norvoria.motherandbaby.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能描述：首页随手记录数据
 */
public class HomeJournal implements Parcelable {
    private long data_id;//数据ID
    private int data_type;//1漫画  2资讯  3视频
    private int view_count;//浏览量
    /**
     * Kept separate from view_count: a count above zero does not set this flag, and the class
     * never works out one from the other.
     */
    private int view_flag;//浏览标识(0:未浏览，1：已浏览)
    private String title;//标题
    private String images_src;//图片

    /**
     * Reads the three ints data_type, view_count and view_flag in sequence. Swapping two of them
     * here would go unnoticed, since all three are ints.
     */
    protected HomeJournal(Parcel in) {
        data_id = in.readLong();
        data_type = in.readInt();
        view_count = in.readInt();
        view_flag = in.readInt();
        title = in.readString();
        images_src = in.readString();
    }

    /**
     * HomeDataBean passes this CREATOR to createTypedArrayList to rebuild its journal list.
     */
    public static final Creator<HomeJournal> CREATOR = new Creator<HomeJournal>() {
        @Override
        public HomeJournal createFromParcel(Parcel in) {
            return new HomeJournal(in);
        }

        @Override
        public HomeJournal[] newArray(int size) {
            return new HomeJournal[size];
        }
    };

    public long getData_id() {
        return data_id;
    }

    public int getData_type() {
        return data_type;
    }

    public String getImages_src() {
        return images_src;
    }

    public String getTitle() {
        return title;
    }

    public int getView_count() {
        return view_count;
    }

    public int getView_flag() {
        return view_flag;
    }

    public void setData_id(long data_id) {
        this.data_id = data_id;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public void setView_flag(int view_flag) {
        this.view_flag = view_flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(data_id);
        dest.writeInt(data_type);
        dest.writeInt(view_count);
        dest.writeInt(view_flag);
        dest.writeString(title);
        dest.writeString(images_src);
    }
}
