/*
 * Pairs a question id with the id of the option chosen for it and parcels the two longs as
 * question_id then options_id; UploadPreTest keeps a list of these as its answers.
 */
package com.norvoria.motherandbaby.entity.tools.pretest;

import android.os.Parcel;
import android.os.Parcelable;

public class PreAnswerBean implements Parcelable {
    /*answer
        question_id : 3333 --问题id
         options_id : 3333 --答案id*/
    private long question_id;
    private long options_id;

    public long getOptions_id() {
        return options_id;
    }

    public long getQuestion_id() {
        return question_id;
    }

    public void setOptions_id(long options_id) {
        this.options_id = options_id;
    }

    public void setQuestion_id(long question_id) {
        this.question_id = question_id;
    }

    /**
     * Leaves both ids at zero until the setters fill them.
     */
    public PreAnswerBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.question_id);
        dest.writeLong(this.options_id);
    }

    protected PreAnswerBean(Parcel in) {
        // Reads the two longs in write order; swapping them would record the option as the
        // question.
        this.question_id = in.readLong();
        this.options_id = in.readLong();
    }

    public static final Parcelable.Creator<PreAnswerBean> CREATOR = new Parcelable.Creator<PreAnswerBean>() {
        @Override
        public PreAnswerBean createFromParcel(Parcel source) {
            return new PreAnswerBean(source);
        }

        @Override
        public PreAnswerBean[] newArray(int size) {
            return new PreAnswerBean[size];
        }
    };
}
