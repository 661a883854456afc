/*
 * Represents one comment on a course: its author's id, nickname, avatar and status, the text and
 * time, like and dislike counts and flags, a level, a manager flag, a status and the replies
 * beneath it. writeToParcel and the Parcel constructor handle the 16 fields in one shared
 * sequence, with the reply list last. Each reply is written and rebuilt by LectureReply's own
 * parcel code through LectureReply.CREATOR. The only constructor declared takes a Parcel, so in
 * the shown code new instances come from CREATOR.
 */
package com.norvoria.motherandbaby.entity.lecture;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 *      课程评论
 */
public class LectureComment implements Parcelable {
    private int teacher_id;
    private int comment_id;
    private int member_id;
    private String nick_name;
    private String images_src;
    private String member_staus;
    private String content;
    private long created_time;
    private int praise_count;
    private int step_count;
    private int praise_flag;
    private int step_flag;
    private int level;
    private int manager_flag;
    private int status;
    /**
     * Starts empty, but the Parcel constructor replaces it with whatever list was written, which
     * is null if a null list was parcelled.
     */
    private List<LectureReply> reply=new ArrayList<>();

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A mismatch in order or in
     * int/long/string type shifts every following field.
     */
    protected LectureComment(Parcel in) {
        this.teacher_id = in.readInt();
        this.comment_id = in.readInt();
        this.member_id = in.readInt();
        this.nick_name = in.readString();
        this.images_src = in.readString();
        this.member_staus = in.readString();
        this.content = in.readString();
        this.created_time = in.readLong();
        this.praise_count = in.readInt();
        this.step_count = in.readInt();
        this.praise_flag = in.readInt();
        this.step_flag = in.readInt();
        this.level = in.readInt();
        this.manager_flag = in.readInt();
        this.status = in.readInt();
        // createTypedArrayList reads the count written by writeTypedList and then builds each
        // reply with LectureReply.CREATOR.
        this.reply = in.createTypedArrayList(LectureReply.CREATOR);
    }

    public static final Creator<LectureComment> CREATOR = new Creator<LectureComment>() {
        @Override
        public LectureComment createFromParcel(Parcel in) {
            return new LectureComment(in);
        }

        @Override
        public LectureComment[] newArray(int size) {
            return new LectureComment[size];
        }
    };

    /**
     * Returns the same static CREATOR instance every time.
     */
    public static Creator<LectureComment> getCREATOR() {
        return CREATOR;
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

    public String getImages_src() {
        return images_src;
    }

    public int getLevel() {
        return level;
    }

    public int getManager_flag() {
        return manager_flag;
    }

    public int getMember_id() {
        return member_id;
    }

    public String getMember_staus() {
        return member_staus;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public int getPraise_flag() {
        return praise_flag;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this comment.
     */
    public List<LectureReply> getReply() {
        return reply;
    }

    public int getStatus() {
        return status;
    }

    public int getStep_count() {
        return step_count;
    }

    public int getStep_flag() {
        return step_flag;
    }

    public int getTeacher_id() {
        return teacher_id;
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

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setManager_flag(int manager_flag) {
        this.manager_flag = manager_flag;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public void setMember_staus(String member_staus) {
        this.member_staus = member_staus;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public void setPraise_flag(int praise_flag) {
        this.praise_flag = praise_flag;
    }

    public void setReply(List<LectureReply> reply) {
        this.reply = reply;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStep_count(int step_count) {
        this.step_count = step_count;
    }

    public void setStep_flag(int step_flag) {
        this.step_flag = step_flag;
    }

    public void setTeacher_id(int teacher_id) {
        this.teacher_id = teacher_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the same sequence the Parcel constructor reads them. The reply list
     * goes last, as a count followed by each LectureReply's own 14 fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.teacher_id);
        dest.writeInt(this.comment_id);
        dest.writeInt(this.member_id);
        dest.writeString(this.nick_name);
        dest.writeString(this.images_src);
        dest.writeString(this.member_staus);
        dest.writeString(this.content);
        dest.writeLong(this.created_time);
        dest.writeInt(this.praise_count);
        dest.writeInt(this.step_count);
        dest.writeInt(this.praise_flag);
        dest.writeInt(this.step_flag);
        dest.writeInt(this.level);
        dest.writeInt(this.manager_flag);
        dest.writeInt(this.status);
        // Writes -1 instead of a count when reply is null, and the reader turns that back into a
        // null list.
        dest.writeTypedList(this.reply);
    }
}
