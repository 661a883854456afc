/*
 * Holds one reply under a comment: a floor id, the comment id, the author's and the reply target's
 * ids, names, avatars and status strings, the text, time, level and status. It is parcelled as 14
 * fields in a fixed sequence. LectureComment carries a list of these and parcels it through this
 * class's writeToParcel and CREATOR.
 */
package com.norvoria.motherandbaby.entity.lecture;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *      课程回复
 */
public class LectureReply implements Parcelable {
    private int floor_id;
    private int comment_id;
    private int author_id;
    private String author_name;
    private String author_images_src;
    private String author_staus;
    private int reply_id;
    private String reply_name;
    private String reply_images_src;
    private String reply_staus;
    private String content;
    private long created_time;
    private int level;
    private int status;

    /**
     * Leaves all ints and created_time at 0 and all strings null.
     */
    public LectureReply(){}

    public int getAuthor_id() {
        return author_id;
    }

    public String getAuthor_images_src() {
        return author_images_src;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getAuthor_staus() {
        return author_staus;
    }

    public int getComment_id() {
        return comment_id;
    }

    public String getContent() {
        return content;
    }

    public long getCreated_time() {
        return created_time;
    }

    public int getFloor_id() {
        return floor_id;
    }

    public int getLevel() {
        return level;
    }

    public int getReply_id() {
        return reply_id;
    }

    public String getReply_images_src() {
        return reply_images_src;
    }

    public String getReply_name() {
        return reply_name;
    }

    public String getReply_staus() {
        return reply_staus;
    }

    public int getStatus() {
        return status;
    }

    public void setAuthor_id(int author_id) {
        this.author_id = author_id;
    }

    public void setAuthor_images_src(String author_images_src) {
        this.author_images_src = author_images_src;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setAuthor_staus(String author_staus) {
        this.author_staus = author_staus;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public void setFloor_id(int floor_id) {
        this.floor_id = floor_id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setReply_id(int reply_id) {
        this.reply_id = reply_id;
    }

    public void setReply_images_src(String reply_images_src) {
        this.reply_images_src = reply_images_src;
    }

    public void setReply_name(String reply_name) {
        this.reply_name = reply_name;
    }

    public void setReply_staus(String reply_staus) {
        this.reply_staus = reply_staus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write sequence must match the Parcel constructor exactly. This class is also parcelled
     * inside LectureComment's reply list, so a mismatch there corrupts the fields of the reply
     * that follows it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.floor_id);
        dest.writeInt(this.comment_id);
        dest.writeInt(this.author_id);
        dest.writeString(this.author_name);
        dest.writeString(this.author_images_src);
        dest.writeString(this.author_staus);
        dest.writeInt(this.reply_id);
        dest.writeString(this.reply_name);
        dest.writeString(this.reply_images_src);
        dest.writeString(this.reply_staus);
        dest.writeString(this.content);
        dest.writeLong(this.created_time);
        dest.writeInt(this.level);
        dest.writeInt(this.status);
    }

    /**
     * Reads in the same sequence writeToParcel writes. Author fields come before the reply-target
     * fields, then content, time, level and status.
     */
    protected LectureReply(Parcel in) {
        this.floor_id = in.readInt();
        this.comment_id = in.readInt();
        this.author_id = in.readInt();
        this.author_name = in.readString();
        this.author_images_src = in.readString();
        this.author_staus = in.readString();
        this.reply_id = in.readInt();
        this.reply_name = in.readString();
        this.reply_images_src = in.readString();
        this.reply_staus = in.readString();
        this.content = in.readString();
        this.created_time = in.readLong();
        this.level = in.readInt();
        this.status = in.readInt();
    }

    /**
     * LectureComment passes this creator to createTypedArrayList to rebuild each reply in its
     * list.
     */
    public static final Creator<LectureReply> CREATOR = new Creator<LectureReply>() {
        @Override
        public LectureReply createFromParcel(Parcel source) {
            return new LectureReply(source);
        }

        @Override
        public LectureReply[] newArray(int size) {
            return new LectureReply[size];
        }
    };
}
