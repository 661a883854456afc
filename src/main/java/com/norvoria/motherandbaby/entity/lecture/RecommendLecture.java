/*
 * Parcelable holder for a lecture category's name, icon source, id and course count. Its only
 * constructor reads from a Parcel, so code outside this package and its subclasses gets instances
 * from CREATOR. That constructor must read the four fields in the order writeToParcel writes them.
 */
package com.norvoria.motherandbaby.entity.lecture;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendLecture implements Parcelable {
    private String category_name;
    private String icon_src;
    private int category_id;
    private long course_count;


    /**
     * Reads two Strings, then an int, then a long. Changing the width of category_id or
     * course_count needs the same change in writeToParcel.
     */
    protected RecommendLecture(Parcel in) {
        category_name = in.readString();
        icon_src = in.readString();
        category_id = in.readInt();
        course_count = in.readLong();
    }

    public static final Creator<RecommendLecture> CREATOR = new Creator<RecommendLecture>() {
        @Override
        public RecommendLecture createFromParcel(Parcel in) {
            return new RecommendLecture(in);
        }

        @Override
        public RecommendLecture[] newArray(int size) {
            return new RecommendLecture[size];
        }
    };

    /**
     * Returns the same static CREATOR instance each time rather than a new one.
     */
    public static Creator<RecommendLecture> getCREATOR() {
        return CREATOR;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public long getCourse_count() {
        return course_count;
    }

    public String getIcon_src() {
        return icon_src;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCourse_count(long course_count) {
        this.course_count = course_count;
    }

    public void setIcon_src(String icon_src) {
        this.icon_src = icon_src;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category_name);
        dest.writeString(icon_src);
        dest.writeInt(category_id);
        dest.writeLong(course_count);
    }
}
