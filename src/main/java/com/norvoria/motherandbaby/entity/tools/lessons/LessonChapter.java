/*
 * Holds one chapter's fifteen values and moves them through an Android Parcel or through Java
 * serialization. writeToParcel and the Parcel constructor form a pair that must stay in step: the
 * writer emits the fifteen values and the reader pulls them back in the same order, with CREATOR
 * as the entry point that rebuilds an instance. LessonsBean and LessonChapterBase carry lists of
 * chapters and rebuild each element through this CREATOR.
 */
package com.norvoria.motherandbaby.entity.tools.lessons;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 课程章节
 */

public class LessonChapter implements Parcelable, Serializable {

    private long chapter_id;
    private long course_id;
    private String title;
    private String chapter_description;
    private int audition_flag;
    private int type;
    private String file_src;
    private int duration;
    private float currency;
    private String teacher_name;
    private int buy_flag;
    private int answer_flag;
    /**
     * Stored as a long and written with writeLong, unlike duration, which is an int written with
     * writeInt; each read must match the width of its write.
     */
    private long audition_tips_duration;
    private String video_image_src;
    private String images_src;

    public int getAnswer_flag() {
        return answer_flag;
    }

    public int getAudition_flag() {
        return audition_flag;
    }

    public long getAudition_tips_duration() {
        return audition_tips_duration;
    }

    public int getBuy_flag() {
        return buy_flag;
    }

    public String getChapter_description() {
        return chapter_description;
    }

    public long getChapter_id() {
        return chapter_id;
    }

    public long getCourse_id() {
        return course_id;
    }

    public float getCurrency() {
        return currency;
    }

    public int getDuration() {
        return duration;
    }

    public String getFile_src() {
        return file_src;
    }

    public String getImages_src() {
        return images_src;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getVideo_image_src() {
        return video_image_src;
    }

    public void setAnswer_flag(int answer_flag) {
        this.answer_flag = answer_flag;
    }

    public void setAudition_flag(int audition_flag) {
        this.audition_flag = audition_flag;
    }

    public void setAudition_tips_duration(long audition_tips_duration) {
        this.audition_tips_duration = audition_tips_duration;
    }

    public void setBuy_flag(int buy_flag) {
        this.buy_flag = buy_flag;
    }

    public void setChapter_description(String chapter_description) {
        this.chapter_description = chapter_description;
    }

    public void setChapter_id(long chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setCourse_id(long course_id) {
        this.course_id = course_id;
    }

    public void setCurrency(float currency) {
        this.currency = currency;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFile_src(String file_src) {
        this.file_src = file_src;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideo_image_src(String video_image_src) {
        this.video_image_src = video_image_src;
    }


    /**
     * Returns 0 because no field is a file descriptor, the only special content this flag reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order differs from declaration order: video_image_src and images_src come before
        // currency and teacher_name. The constructor below reads in this same order, so a field
        // added or moved here must be added or moved there at the same spot, or every later read
        // shifts, for example a string read where a float was written.
        dest.writeLong(this.chapter_id);
        dest.writeLong(this.course_id);
        dest.writeString(this.title);
        dest.writeString(this.chapter_description);
        dest.writeInt(this.audition_flag);
        dest.writeInt(this.type);
        dest.writeString(this.file_src);
        dest.writeInt(this.duration);
        dest.writeString(this.video_image_src);
        dest.writeString(this.images_src);
        dest.writeFloat(this.currency);
        dest.writeString(this.teacher_name);
        dest.writeInt(this.buy_flag);
        dest.writeInt(this.answer_flag);
        dest.writeLong(this.audition_tips_duration);
    }

    /**
     * The only declared constructor, so the class has no no-argument constructor; outside this
     * package and subclasses, instances come from CREATOR. It reads the fifteen values in exactly
     * the write order above.
     */
    protected LessonChapter(Parcel in) {
        this.chapter_id = in.readLong();
        this.course_id = in.readLong();
        this.title = in.readString();
        this.chapter_description = in.readString();
        this.audition_flag = in.readInt();
        this.type = in.readInt();
        this.file_src = in.readString();
        this.duration = in.readInt();
        this.video_image_src = in.readString();
        this.images_src = in.readString();
        this.currency = in.readFloat();
        this.teacher_name = in.readString();
        this.buy_flag = in.readInt();
        this.answer_flag = in.readInt();
        this.audition_tips_duration = in.readLong();
    }

    /**
     * Static, so Java serialization skips it; LessonsBean and LessonChapterBase pass it to
     * createTypedArrayList to rebuild each chapter in their lists.
     */
    public static final Parcelable.Creator<LessonChapter> CREATOR = new Parcelable.Creator<LessonChapter>() {
        @Override
        public LessonChapter createFromParcel(Parcel source) {
            return new LessonChapter(source);
        }

        @Override
        public LessonChapter[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework fills when
            // reading an array of chapters.
            return new LessonChapter[size];
        }
    };
}
