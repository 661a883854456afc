/*
 * Wraps a chapter list with an int rcode and a msg string, and carries all three across a Parcel
 * in the order rcode, msg, list, which the Parcel constructor reads back the same way.
 */
package com.norvoria.motherandbaby.entity.tools.lessons;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LessonChapterBase implements Parcelable {

    private int rcode;
    private String msg;
    /**
     * Starts as an empty list, but the Parcel constructor replaces it with whatever
     * createTypedArrayList returns, which is null when a null list was written.
     */
    private List<LessonChapter> data = new ArrayList<>();

    protected LessonChapterBase(Parcel in) {
        this.rcode = in.readInt();
        this.msg = in.readString();
        // Needs LessonChapter.CREATOR to rebuild each element, so it depends on LessonChapter's
        // own write and read order matching.
        this.data = in.createTypedArrayList(LessonChapter.CREATOR);
    }

    public List<LessonChapter> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getRcode() {
        return rcode;
    }

    public void setData(List<LessonChapter> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRcode(int rcode) {
        this.rcode = rcode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rcode);
        dest.writeString(this.msg);
        dest.writeTypedList(this.data);
    }


    public static final Parcelable.Creator<LessonChapterBase> CREATOR = new Parcelable.Creator<LessonChapterBase>() {
        @Override
        public LessonChapterBase createFromParcel(Parcel source) {
            return new LessonChapterBase(source);
        }

        @Override
        public LessonChapterBase[] newArray(int size) {
            return new LessonChapterBase[size];
        }
    };

}
