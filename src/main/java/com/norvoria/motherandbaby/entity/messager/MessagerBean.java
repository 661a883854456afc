/*
 * Holds one notice: a total count, an id, a title, content, a read flag and a creation time. It is
 * parceled for passing between components. notice_total is stored on each instance next to the
 * per-notice fields. The Parcel stream is an int, a long, two strings, an int and a long, and the
 * constructor reads them in that order.
 */
package com.norvoria.motherandbaby.entity.messager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消息内容
 */
public class MessagerBean implements Parcelable {

    /**
     * notice_total : 10
     * notice_id : 123456
     * title : 标题
     * content : 内容
     * read_flag : 0
     * created_datetime : 1534487609
     */

    private int notice_total;
    private long notice_id;
    private String title;
    private String content;
    private int read_flag;
    private long created_datetime;

    public String getContent() {
        return content;
    }

    public long getCreated_datetime() {
        return created_datetime;
    }

    public long getNotice_id() {
        return notice_id;
    }

    public int getNotice_total() {
        return notice_total;
    }

    public int getRead_flag() {
        return read_flag;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_datetime(long created_datetime) {
        this.created_datetime = created_datetime;
    }

    public void setNotice_id(long notice_id) {
        this.notice_id = notice_id;
    }

    public void setNotice_total(int notice_total) {
        this.notice_total = notice_total;
    }

    public void setRead_flag(int read_flag) {
        this.read_flag = read_flag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // notice_total comes first and is an int, while notice_id right after it is a long; mixing
        // up those two read calls would put every following field out of place.
        dest.writeInt(this.notice_total);
        dest.writeLong(this.notice_id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.read_flag);
        // created_datetime is carried as a full long, so values beyond the int range come through
        // the round trip unchanged.
        dest.writeLong(this.created_datetime);
    }

    /**
     * Mirrors writeToParcel field by field, so the two methods must gain or lose a field together.
     */
    protected MessagerBean(Parcel in) {
        this.notice_total = in.readInt();
        this.notice_id = in.readLong();
        this.title = in.readString();
        this.content = in.readString();
        this.read_flag = in.readInt();
        this.created_datetime = in.readLong();
    }

    public static final Creator<MessagerBean> CREATOR = new Creator<MessagerBean>() {
        @Override
        public MessagerBean createFromParcel(Parcel source) {
            return new MessagerBean(source);
        }

        @Override
        public MessagerBean[] newArray(int size) {
            return new MessagerBean[size];
        }
    };
}
