/*
 * Holds one course record, its flattened teacher fields, a nested LessonTeacher and a list of
 * LessonChapter, and moves all of it through a Parcel or Java serialization. writeToParcel emits
 * twenty-two values and the Parcel constructor reads them back in the same order, handing the
 * nested teacher to readParcelable and each chapter to LessonChapter.CREATOR. LessonMainBean keeps
 * lists of these beans and rebuilds them through this class's CREATOR.
 */
package com.norvoria.motherandbaby.entity.tools.lessons;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 优课-列表、详情（公用）
 */

public class LessonsBean implements Parcelable, Serializable {

    /**
     * Field order here matches the parcel order used below, which keeps the writer and reader easy
     * to compare line by line.
     */
    private long category_id;
    private long course_id;
    private String images_src;
    private String title;
    /**
     * Stored apart from the chapter list and never computed from it, so this count and
     * chapter.size() can differ.
     */
    private int chapter_count;
    private float currency;
    private long created_time;
    /**
     * teacher_id, teacher_name and teacher_image_src exist alongside the nested teacher object,
     * and no code here keeps the two in step; setting one leaves the other unchanged.
     */
    private long teacher_id;
    private String teacher_name;
    private String teacher_image_src;
    private int buy_flag;
    private int favorite_flag;
    private String introduction;
    private String teacher_introduct;
    private long view_count;
    private String course_description;
    private String content;
    /**
     * Null under the public constructor; writeParcelable and readParcelable carry a null through
     * as null.
     */
    private LessonTeacher teacher;
    private int favorite_count;
    private int audition_flag;//试听标识
    private int type;
    /**
     * Serializable along with the bean because both ArrayList and LessonChapter implement
     * Serializable; the same holds for teacher through LessonTeacher.
     */
    private ArrayList<LessonChapter> chapter = new ArrayList<>();//章节列表

    /**
     * Leaves numeric fields at zero, strings and teacher at null, and chapter as an empty list,
     * ready for setters.
     */
    public LessonsBean() {
    }

    public int getAudition_flag() {
        return audition_flag;
    }

    public int getBuy_flag() {
        return buy_flag;
    }

    public long getCategory_id() {
        return category_id;
    }

    /**
     * Returns the live list rather than a copy, so adding chapters through it changes this bean.
     */
    public ArrayList<LessonChapter> getChapter() {
        return chapter;
    }

    public int getChapter_count() {
        return chapter_count;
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

    public float getCurrency() {
        return currency;
    }

    public int getFavorite_count() {
        return favorite_count;
    }

    public int getFavorite_flag() {
        return favorite_flag;
    }

    public String getImages_src() {
        return images_src;
    }

    public String getIntroduction() {
        return introduction;
    }

    public LessonTeacher getTeacher() {
        return teacher;
    }

    public long getTeacher_id() {
        return teacher_id;
    }

    public String getTeacher_image_src() {
        return teacher_image_src;
    }

    public String getTeacher_introduct() {
        return teacher_introduct;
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

    public long getView_count() {
        return view_count;
    }

    public void setAudition_flag(int audition_flag) {
        this.audition_flag = audition_flag;
    }

    public void setBuy_flag(int buy_flag) {
        this.buy_flag = buy_flag;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public void setChapter(ArrayList<LessonChapter> chapter) {
        this.chapter = chapter;
    }

    public void setChapter_count(int chapter_count) {
        this.chapter_count = chapter_count;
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

    public void setCurrency(float currency) {
        this.currency = currency;
    }

    public void setFavorite_count(int favorite_count) {
        this.favorite_count = favorite_count;
    }

    public void setFavorite_flag(int favorite_flag) {
        this.favorite_flag = favorite_flag;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setTeacher(LessonTeacher teacher) {
        this.teacher = teacher;
    }

    public void setTeacher_id(long teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setTeacher_image_src(String teacher_image_src) {
        this.teacher_image_src = teacher_image_src;
    }

    public void setTeacher_introduct(String teacher_introduct) {
        this.teacher_introduct = teacher_introduct;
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

    public void setView_count(long view_count) {
        this.view_count = view_count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Twenty-two writes whose order the Parcel constructor repeats exactly; for example,
        // inserting a new int after chapter_count without a matching read would make the reader
        // take its four bytes as currency and shift every later value.
        dest.writeLong(this.category_id);
        dest.writeLong(this.course_id);
        dest.writeString(this.images_src);
        dest.writeString(this.title);
        dest.writeInt(this.chapter_count);
        dest.writeFloat(this.currency);
        dest.writeLong(this.created_time);
        dest.writeLong(this.teacher_id);
        dest.writeString(this.teacher_name);
        dest.writeString(this.teacher_image_src);
        dest.writeInt(this.buy_flag);
        dest.writeInt(this.favorite_flag);
        dest.writeString(this.introduction);
        dest.writeString(this.teacher_introduct);
        dest.writeLong(this.view_count);
        dest.writeString(this.course_description);
        dest.writeString(this.content);
        // Stores the teacher's class name before its contents, which readParcelable needs to find
        // the class; flags are passed down unchanged.
        dest.writeParcelable(this.teacher, flags);
        dest.writeInt(this.favorite_count);
        dest.writeInt(this.audition_flag);
        dest.writeInt(this.type);
        dest.writeTypedList(this.chapter);
    }

    /**
     * The only way besides the public constructor to build a bean; it reads in the write order
     * above and replaces the empty chapter default with the list the parcel holds, or null if a
     * null list was written.
     */
    protected LessonsBean(Parcel in) {
        this.category_id = in.readLong();
        this.course_id = in.readLong();
        this.images_src = in.readString();
        this.title = in.readString();
        this.chapter_count = in.readInt();
        this.currency = in.readFloat();
        this.created_time = in.readLong();
        this.teacher_id = in.readLong();
        this.teacher_name = in.readString();
        this.teacher_image_src = in.readString();
        this.buy_flag = in.readInt();
        this.favorite_flag = in.readInt();
        this.introduction = in.readString();
        this.teacher_introduct = in.readString();
        this.view_count = in.readLong();
        this.course_description = in.readString();
        this.content = in.readString();
        // Uses LessonTeacher's class loader so the class named in the parcel can be resolved to
        // its CREATOR.
        this.teacher = in.readParcelable(LessonTeacher.class.getClassLoader());
        this.favorite_count = in.readInt();
        this.audition_flag = in.readInt();
        this.type = in.readInt();
        this.chapter = in.createTypedArrayList(LessonChapter.CREATOR);
    }

    /**
     * LessonMainBean passes this CREATOR to createTypedArrayList to rebuild each of its five
     * lists.
     */
    public static final Parcelable.Creator<LessonsBean> CREATOR = new Parcelable.Creator<LessonsBean>() {
        @Override
        public LessonsBean createFromParcel(Parcel source) {
            return new LessonsBean(source);
        }

        @Override
        public LessonsBean[] newArray(int size) {
            return new LessonsBean[size];
        }
    };
}
