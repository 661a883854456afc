/*
 * Holds one teacher's profile text and engagement counters, and carries them between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel work as a pair: both handle
 * the same twelve fields in the same order, with matching long, int and String calls. CREATOR is
 * the entry point Android uses to rebuild an instance from a Parcel. Other code builds instances
 * with the empty constructor and fills them through the setters, and nothing is validated or
 * derived.
 */
package com.norvoria.motherandbaby.entity.lecture;

import android.os.Parcel;
import android.os.Parcelable;

public class LetureTeacher implements Parcelable {
    private long teacher_id;
    private String name;
    private String images_src;
    private String introduction;
    private String teacher_desciption;
    private long subscription_count;
    private int subscription_flag;
    private String notification;
    private int share_count;
    private int reward_count;
    private int comment_count;
    private int course_count;

    /**
     * Leaves every String null and every number zero until the setters run, so reading an unfilled
     * instance gives null text and zero counts.
     */
    public LetureTeacher() {
    }

    /**
     * Must read fields in exactly the order and widths that writeToParcel writes them. For
     * example, reading subscription_count with readInt instead of readLong would shift every later
     * field, so notification and the counters would come back wrong.
     */
    protected LetureTeacher(Parcel in) {
        teacher_id = in.readLong();
        name = in.readString();
        images_src = in.readString();
        introduction = in.readString();
        teacher_desciption = in.readString();
        subscription_count = in.readLong();
        subscription_flag = in.readInt();
        notification = in.readString();
        share_count = in.readInt();
        reward_count = in.readInt();
        comment_count = in.readInt();
        course_count = in.readInt();
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling, so it must keep that name
     * and stay public static final.
     */
    public static final Creator<LetureTeacher> CREATOR = new Creator<LetureTeacher>() {
        @Override
        public LetureTeacher createFromParcel(Parcel in) {
            return new LetureTeacher(in);
        }

        @Override
        public LetureTeacher[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null; the caller fills
            // them.
            return new LetureTeacher[size];
        }
    };

    public int getComment_count() {
        return comment_count;
    }

    public int getCourse_count() {
        return course_count;
    }

    public String getImages_src() {
        return images_src;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getName() {
        return name;
    }

    public String getNotification() {
        return notification;
    }

    public int getReward_count() {
        return reward_count;
    }

    public int getShare_count() {
        return share_count;
    }

    public long getSubscription_count() {
        return subscription_count;
    }

    public int getSubscription_flag() {
        return subscription_flag;
    }

    public String getTeacher_desciption() {
        return teacher_desciption;
    }

    public long getTeacher_id() {
        return teacher_id;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setCourse_count(int course_count) {
        this.course_count = course_count;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public void setReward_count(int reward_count) {
        this.reward_count = reward_count;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public void setSubscription_count(long subscription_count) {
        this.subscription_count = subscription_count;
    }

    public void setSubscription_flag(int subscription_flag) {
        this.subscription_flag = subscription_flag;
    }

    public void setTeacher_desciption(String teacher_desciption) {
        this.teacher_desciption = teacher_desciption;
    }

    public void setTeacher_id(long teacher_id) {
        this.teacher_id = teacher_id;
    }

    @Override
    public String toString() {
        // Lists every field and wraps String fields in single quotes, so a null value prints as
        // 'null' rather than vanishing.
        return "LetureTeacher{" +
                "teacher_id=" + teacher_id +
                ", name='" + name + '\'' +
                ", images_src='" + images_src + '\'' +
                ", introduction='" + introduction + '\'' +
                ", teacher_desciption='" + teacher_desciption + '\'' +
                ", subscription_count=" + subscription_count +
                ", subscription_flag=" + subscription_flag +
                ", notification='" + notification + '\'' +
                ", share_count=" + share_count +
                ", reward_count=" + reward_count +
                ", comment_count=" + comment_count +
                ", course_count=" + course_count +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the layout: teacher_id, name, images_src, introduction,
        // teacher_desciption, subscription_count, subscription_flag, notification, then the four
        // int counters. The flags argument is ignored.
        dest.writeLong(teacher_id);
        dest.writeString(name);
        dest.writeString(images_src);
        dest.writeString(introduction);
        dest.writeString(teacher_desciption);
        dest.writeLong(subscription_count);
        dest.writeInt(subscription_flag);
        dest.writeString(notification);
        dest.writeInt(share_count);
        dest.writeInt(reward_count);
        dest.writeInt(comment_count);
        dest.writeInt(course_count);
    }
}
