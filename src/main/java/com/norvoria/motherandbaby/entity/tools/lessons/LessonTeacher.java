/*
 * Holds one teacher's id, name, image source, introduction and description, and moves them through
 * a Parcel or through Java serialization. writeToParcel and the Parcel constructor use one order
 * matching the field declarations, and LessonsBean nests an instance, writing it with
 * writeParcelable.
 */
package com.norvoria.motherandbaby.entity.tools.lessons;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 课程详情接口——老师数据
 */

public class LessonTeacher implements Parcelable, Serializable {

    /**
     * Only fields of primitive or String type, so nothing nested needs its own Parcelable or
     * Serializable support.
     */
    private long teacher_id;
    private String teacher_name;
    private String images_src;
    private String introduction;
    private String teacher_description;

    /**
     * The only declared constructor, so Java adds no default one; instances come from CREATOR
     * unless made in this package or a subclass. It reads the long id first and then four strings,
     * mirroring writeToParcel.
     */
    protected LessonTeacher(Parcel in) {
        this.teacher_id = in.readLong();
        this.teacher_name = in.readString();
        this.images_src = in.readString();
        this.introduction = in.readString();
        this.teacher_description = in.readString();
    }

    public String getImages_src() {
        return images_src;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getTeacher_description() {
        return teacher_description;
    }

    public long getTeacher_id() {
        return teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setTeacher_description(String teacher_description) {
        this.teacher_description = teacher_description;
    }

    public void setTeacher_id(long teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.teacher_id);
        dest.writeString(this.teacher_name);
        dest.writeString(this.images_src);
        dest.writeString(this.introduction);
        dest.writeString(this.teacher_description);
    }

    /**
     * Found by LessonsBean's readParcelable call after it loads this class; static, so
     * serialization ignores it.
     */
    public static final Parcelable.Creator<LessonTeacher> CREATOR = new Parcelable.Creator<LessonTeacher>() {
        @Override
        public LessonTeacher createFromParcel(Parcel source) {
            return new LessonTeacher(source);
        }

        @Override
        public LessonTeacher[] newArray(int size) {
            return new LessonTeacher[size];
        }
    };
}
