/*
 * Holds one message plus an optional nested MatrixBean, and parcels both together. The scalar
 * fields (id, title, content, read flag, timestamp and total) are written first and the matrix
 * last. The Parcel constructor reads them in the same order and rebuilds the matrix using
 * MatrixBean's class loader.
 */
package com.norvoria.motherandbaby.entity.messager;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvoria.motherandbaby.entity.bean.push.MatrixBean;

public class NoticeBean implements Parcelable {

    /**
     * message_id : 123456
     * title : 标题
     * content : 内容
     * read_flag : 0
     * created_datetime : 1534487609
     * message_total : 10
     * matrix : {"rub_id":"12343","title":"标题","name":"试管婴儿","content":"矩阵介绍"}
     */

    private long message_id;
    private String title;
    private String content;
    private int read_flag;
    private long created_datetime;
    private int message_total;
    /**
     * Nested object that may be null; writeParcelable and readParcelable both carry a null value
     * through as null.
     */
    private MatrixBean matrix;

    public String getContent() {
        return content;
    }

    public long getCreated_datetime() {
        return created_datetime;
    }

    public long getMessage_id() {
        return message_id;
    }

    public int getMessage_total() {
        return message_total;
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

    public void setMessage_id(long message_id) {
        this.message_id = message_id;
    }

    public void setMessage_total(int message_total) {
        this.message_total = message_total;
    }

    public void setRead_flag(int read_flag) {
        this.read_flag = read_flag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MatrixBean getMatrix() {
        return matrix;
    }

    public void setMatrix(MatrixBean matrix) {
        this.matrix = matrix;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.message_id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.read_flag);
        dest.writeLong(this.created_datetime);
        dest.writeInt(this.message_total);
        // The flags are passed down unchanged, so the nested MatrixBean is written under the same
        // conditions as this object. writeParcelable also records the class name, which
        // readParcelable later needs to find MatrixBean's CREATOR.
        dest.writeParcelable(this.matrix, flags);
    }

    protected NoticeBean(Parcel in) {
        this.message_id = in.readLong();
        this.title = in.readString();
        this.content = in.readString();
        this.read_flag = in.readInt();
        this.created_datetime = in.readLong();
        this.message_total = in.readInt();
        // MatrixBean's class loader lets the Parcel load the class named at write time; a loader
        // that cannot see MatrixBean would make this read fail.
        this.matrix = in.readParcelable(MatrixBean.class.getClassLoader());
    }

    public static final Creator<NoticeBean> CREATOR = new Creator<NoticeBean>() {
        @Override
        public NoticeBean createFromParcel(Parcel source) {
            return new NoticeBean(source);
        }

        @Override
        public NoticeBean[] newArray(int size) {
            return new NoticeBean[size];
        }
    };
}
