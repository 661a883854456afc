/*
 * Wraps one LessonQuestion with an int rcode and a msg string, and carries the three across a
 * Parcel in that order.
 */
package com.norvoria.motherandbaby.entity.tools.lessons;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 题接口结构
 */

public class LessonQuestionService implements Parcelable {

    private int rcode;
    private String msg;
    private LessonQuestion data;

    protected LessonQuestionService(Parcel in) {
        this.rcode = in.readInt();
        this.msg = in.readString();
        // readParcelable reads the class name that writeParcelable stored, then uses this class
        // loader to find LessonQuestion and its CREATOR; a null data written on the other side
        // comes back null.
        this.data = in.readParcelable(LessonQuestion.class.getClassLoader());
    }

    public LessonQuestion getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getRcode() {
        return rcode;
    }

    public void setData(LessonQuestion data) {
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
        // Passes flags on to the nested question, whose writeToParcel does not use them.
        dest.writeParcelable(this.data, flags);
    }

    public static final Parcelable.Creator<LessonQuestionService> CREATOR = new Parcelable.Creator<LessonQuestionService>() {
        @Override
        public LessonQuestionService createFromParcel(Parcel source) {
            return new LessonQuestionService(source);
        }

        @Override
        public LessonQuestionService[] newArray(int size) {
            return new LessonQuestionService[size];
        }
    };
}
