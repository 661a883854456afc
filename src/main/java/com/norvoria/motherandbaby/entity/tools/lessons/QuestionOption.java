/*
 * Pairs a long option id with its display content and makes the pair Parcelable. writeToParcel
 * writes the long and then the string, and the protected constructor reads them in that order.
 */
package com.norvoria.motherandbaby.entity.tools.lessons;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionOption implements Parcelable {

    private long option_id;
    private String content;

    public long getOption_id() {
        return option_id;
    }

    public void setOption_id(long option_id) {
        this.option_id = option_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Reading the string before the long would shift the data and corrupt both fields, so this
     * order is tied to writeToParcel.
     */
    protected QuestionOption(Parcel in) {
        option_id = in.readLong();
        content = in.readString();
    }

    public static final Creator<QuestionOption> CREATOR = new Creator<QuestionOption>() {
        @Override
        public QuestionOption createFromParcel(Parcel in) {
            return new QuestionOption(in);
        }

        @Override
        public QuestionOption[] newArray(int size) {
            return new QuestionOption[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(option_id);
        dest.writeString(content);
    }
}
