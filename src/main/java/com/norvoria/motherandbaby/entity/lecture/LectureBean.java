/*
 * Holds the data for one course: ids, text, media addresses, counters, read, like, subscription
 * and purchase flags, tags, teacher and live-session times. It can be passed between Android
 * components as a Parcelable, and it also declares Serializable. writeToParcel writes the 25
 * fields in a fixed sequence, and the protected Parcel constructor reads them back in that same
 * sequence. That constructor is reached through CREATOR or through the static createFromParcel and
 * newArray shortcuts. The tag list and the teacher are parcelled by their own classes, so Tag and
 * LetureTeacher must round-trip in step with this one.
 */
package com.norvoria.motherandbaby.entity.lecture;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The lint check on the Parcelable creator is silenced here. The class still declares its own
 * static CREATOR further down, and that is the field Android looks up when it rebuilds a
 * LectureBean from a Parcel.
 */
@SuppressLint("ParcelCreator")
public class LectureBean implements Parcelable, Serializable {
    //课程信息类类
    private long course_id;         //课程ID
    private long category_id;       //分类ID
    private String title;           //课程标题
    private String images_src;      //课程背景图片
    private String course_description;   //课程简介
    private String audios_src;   //课程音频地址
    private long duration;           //课程音频长度秒
    private long view_count;         //阅读总数（观看数）
    private long comment_count;      //评论总数
    private long praise_count;       //点赞总数
    private long created_time;       //开始时间
    /**
     * Starts as an empty list, so a bean made with the no-arg constructor returns a non-null list
     * from getTag. setTag and the Parcel constructor replace it, and either can leave it null.
     */
    private List<Tag> tag=new ArrayList<>();       //标签列表
    private int read_flag;       //阅读标志（0未阅读，1已阅读）
    /**
     * Defaults to 2 rather than 0. A bean built with the no-arg constructor reports 2 until
     * setPraise_flag runs, while the Parcel constructor overwrites it with whatever value was
     * written.
     */
    private int praise_flag=2;      //点赞标志（0未点赞，1已点赞）
    private int subscription_count;  //订阅量
    private int share_count;        //课程分享量
    private int reward_count;        //打赏量
    private int subscription_flag;   //订阅的标志（0未订阅，1已订阅）
    private String content;          //课程详情
    private LetureTeacher teacher;          //课程讲师
    private int bonus;                //奖励课程学习智慧果
    private int charging_mode;       //收费模式：0课程信息免费未订阅，1课程信息免费只订阅，2课程信息收费为智慧豆
    private int buy_flag;       //是否已购买该课程标志0未购买 1已购买
    private long start_time;    //直播课预约时间
    private long end_time;      //直播课结束时间

    /**
     * Leaves every number at zero, the strings and teacher null, tag as an empty list and
     * praise_flag at 2.
     */
    public LectureBean() {
    }

    /**
     * Delegates to CREATOR, so it builds exactly what CREATOR builds, reading from the parcel's
     * current position onward.
     */
    public static LectureBean createFromParcel(Parcel in) {
        return CREATOR.createFromParcel(in);
    }

    /**
     * Returns an array of the given size whose slots are all null.
     */
    public static LectureBean[] newArray(int size) {
        return CREATOR.newArray(size);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    public String getAudios_src() {
        return audios_src;
    }

    public int getBonus() {
        return bonus;
    }

    public int getBuy_flag() {
        return buy_flag;
    }

    public long getCategory_id() {
        return category_id;
    }

    public int getCharging_mode() {
        return charging_mode;
    }

    public long getComment_count() {
        return comment_count;
    }

    public String getContent() {
        return content;
    }

    public String getCourse_description() {
        return course_description;
    }

    public long getCourse_id() {
        return course_id;
    }

    public long getCreated_time() {
        return created_time;
    }

    public long getDuration() {
        return duration;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getImages_src() {
        return images_src;
    }

    public long getPraise_count() {
        return praise_count;
    }

    public int getPraise_flag() {
        return praise_flag;
    }

    public int getRead_flag() {
        return read_flag;
    }

    public int getReward_count() {
        return reward_count;
    }

    public int getShare_count() {
        return share_count;
    }

    public long getStart_time() {
        return start_time;
    }

    public int getSubscription_count() {
        return subscription_count;
    }

    public int getSubscription_flag() {
        return subscription_flag;
    }

    /**
     * Returns the stored list itself, so adding or removing tags through it changes this bean and
     * what a later writeToParcel sends.
     */
    public List<Tag> getTag() {
        return tag;
    }

    public LetureTeacher getTeacher() {
        return teacher;
    }

    public String getTitle() {
        return title;
    }

    public long getView_count() {
        return view_count;
    }

    /**
     * Keeps Object's identity hash, and equals is not overridden either. Two beans with the same
     * course_id therefore count as different keys in a HashMap or HashSet.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public void setAudios_src(String audios_src) {
        this.audios_src = audios_src;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public void setBuy_flag(int buy_flag) {
        this.buy_flag = buy_flag;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public void setCharging_mode(int charging_mode) {
        this.charging_mode = charging_mode;
    }

    public void setComment_count(long comment_count) {
        this.comment_count = comment_count;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourse_description(String course_description) {
        this.course_description = course_description;
    }

    public void setCourse_id(long course_id) {
        this.course_id = course_id;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setPraise_count(long praise_count) {
        this.praise_count = praise_count;
    }

    public void setPraise_flag(int praise_flag) {
        this.praise_flag = praise_flag;
    }

    public void setRead_flag(int read_flag) {
        this.read_flag = read_flag;
    }

    public void setReward_count(int reward_count) {
        this.reward_count = reward_count;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setSubscription_count(int subscription_count) {
        this.subscription_count = subscription_count;
    }

    public void setSubscription_flag(int subscription_flag) {
        this.subscription_flag = subscription_flag;
    }

    /**
     * Stores the list reference as given, null included. writeTypedList accepts a null list and
     * the reader then gets null back.
     */
    public void setTag(List<Tag> tag) {
        this.tag = tag;
    }

    public void setTeacher(LetureTeacher teacher) {
        this.teacher = teacher;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setView_count(long view_count) {
        this.view_count = view_count;
    }

    /**
     * Concatenates every field into one line. Null strings print as "null", and tag and teacher
     * print through their own toString.
     */
    @Override
    public String toString() {
        return "LectureBean{" +
                "course_id=" + course_id +
                ", category_id=" + category_id +
                ", title='" + title + '\'' +
                ", images_src='" + images_src + '\'' +
                ", course_description='" + course_description + '\'' +
                ", audios_src='" + audios_src + '\'' +
                ", duration=" + duration +
                ", view_count=" + view_count +
                ", comment_count=" + comment_count +
                ", praise_count=" + praise_count +
                ", created_time=" + created_time +
                ", tag=" + tag +
                ", read_flag=" + read_flag +
                ", praise_flag=" + praise_flag +
                ", subscription_count=" + subscription_count +
                ", share_count=" + share_count +
                ", reward_count=" + reward_count +
                ", subscription_flag=" + subscription_flag +
                ", content='" + content + '\'' +
                ", teacher=" + teacher +
                ", bonus=" + bonus +
                ", charging_mode=" + charging_mode +
                ", buy_flag=" + buy_flag +
                ", start_time=" + start_time +
                ", end_time=" + end_time +
                '}';
    }

    /**
     * Zero means the parcelled contents carry no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write sequence here must match the Parcel constructor below exactly, because a Parcel
     * stores only values, not names. If a field is added or moved on one side only, every later
     * read picks up the wrong bytes. For example, a long read where an int was written shifts all
     * the fields that follow.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.course_id);
        dest.writeLong(this.category_id);
        dest.writeString(this.title);
        dest.writeString(this.images_src);
        dest.writeString(this.course_description);
        dest.writeString(this.audios_src);
        dest.writeLong(this.duration);
        dest.writeLong(this.view_count);
        dest.writeLong(this.comment_count);
        dest.writeLong(this.praise_count);
        dest.writeLong(this.created_time);
        // writeTypedList writes the element count, or -1 for a null list, and then each Tag
        // through its own writeToParcel.
        dest.writeTypedList(this.tag);
        dest.writeInt(this.read_flag);
        dest.writeInt(this.praise_flag);
        dest.writeInt(this.subscription_count);
        dest.writeInt(this.share_count);
        dest.writeInt(this.reward_count);
        dest.writeInt(this.subscription_flag);
        dest.writeString(this.content);
        // writeParcelable writes the object's class name before its contents, so a null teacher is
        // recorded as null and read back as null.
        dest.writeParcelable(this.teacher, flags);
        dest.writeInt(this.bonus);
        dest.writeInt(this.charging_mode);
        dest.writeInt(this.buy_flag);
        dest.writeLong(this.start_time);
        dest.writeLong(this.end_time);
    }

    /**
     * Mirrors writeToParcel field for field. The reads are typed (readLong against writeLong,
     * readInt against writeInt), so the widths must line up as well as the order.
     */
    protected LectureBean(Parcel in) {
        this.course_id = in.readLong();
        this.category_id = in.readLong();
        this.title = in.readString();
        this.images_src = in.readString();
        this.course_description = in.readString();
        this.audios_src = in.readString();
        this.duration = in.readLong();
        this.view_count = in.readLong();
        this.comment_count = in.readLong();
        this.praise_count = in.readLong();
        this.created_time = in.readLong();
        // Rebuilds the list through Tag.CREATOR. It yields null when the writer had a null list,
        // so tag can be null after unparcelling.
        this.tag = in.createTypedArrayList(Tag.CREATOR);
        this.read_flag = in.readInt();
        this.praise_flag = in.readInt();
        this.subscription_count = in.readInt();
        this.share_count = in.readInt();
        this.reward_count = in.readInt();
        this.subscription_flag = in.readInt();
        this.content = in.readString();
        // The class loader of LetureTeacher resolves the class name stored by writeParcelable. A
        // null teacher comes back as null.
        this.teacher = in.readParcelable(LetureTeacher.class.getClassLoader());
        this.bonus = in.readInt();
        this.charging_mode = in.readInt();
        this.buy_flag = in.readInt();
        this.start_time = in.readLong();
        this.end_time = in.readLong();
    }

    /**
     * Android requires this public static CREATOR to unparcel the class. createFromParcel runs the
     * Parcel constructor, and newArray serves parcelled arrays.
     */
    public static final Parcelable.Creator<LectureBean> CREATOR = new Parcelable.Creator<LectureBean>() {
        @Override
        public LectureBean createFromParcel(Parcel source) {
            return new LectureBean(source);
        }

        @Override
        public LectureBean[] newArray(int size) {
            return new LectureBean[size];
        }
    };
}
