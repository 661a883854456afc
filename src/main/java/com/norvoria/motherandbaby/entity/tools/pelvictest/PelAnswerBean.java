/*
 * Records the option chosen for one question and passes it through a Parcel as two longs. Equality
 * and hashing use question_id only, so in a set or a list lookup a new answer to the same question
 * matches the old one whatever option it holds.
 */
package com.norvoria.motherandbaby.entity.tools.pelvictest;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Objects;

public class PelAnswerBean implements Parcelable {

    private long question_id;
    private long options_id;

    /**
     * Lets callers build an answer with the setters; both ids start at 0.
     */
    public PelAnswerBean() {

    }

    /**
     * Two answers are equal when their question_id values match, and options_id is ignored:
     * (question 5, option 2) equals (question 5, option 9). A null argument fails instanceof and
     * gives false.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof PelAnswerBean)) {
            return false;
        }

        PelAnswerBean that = (PelAnswerBean) obj;
        return this.question_id == that.question_id;
    }

    public long getOptions_id() {
        return options_id;
    }

    public long getQuestion_id() {
        return question_id;
    }

    @Override
    public int hashCode() {
        // Hashes question_id alone, consistent with equals, so equal answers always produce the
        // same hash.
        return Objects.hash(new Object[]{question_id});
    }

    public void setOptions_id(long options_id) {
        this.options_id = options_id;
    }

    public void setQuestion_id(long question_id) {
        this.question_id = question_id;
    }


    public static final Creator<PelAnswerBean> CREATOR = new Creator<PelAnswerBean>() {
        @Override
        public PelAnswerBean createFromParcel(Parcel source) {
            return new PelAnswerBean(source);
        }

        @Override
        public PelAnswerBean[] newArray(int size) {
            return new PelAnswerBean[size];
        }
    };

    /**
     * Reads question_id and then options_id, the order in which writeToParcel writes them.
     */
    protected PelAnswerBean(Parcel source) {
        this.question_id = source.readLong();
        this.options_id = source.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(question_id);
        dest.writeLong(options_id);
    }
}
