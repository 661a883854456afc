/*
 * Models one quiz question with its id, text, a single- or multiple-choice marker, its list of
 * options and an isMore flag, and can be sent through a Parcel. The options list is nested: it is
 * written with writeTypedList and rebuilt with createTypedArrayList using PelOptionsBean.CREATOR.
 * Each option's own parcel layout, including its selection byte, is therefore embedded in the
 * question's. Values go out and come back in the order id, question, multiple, options, isMore.
 */
package com.norvoria.motherandbaby.entity.tools.pelvictest;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PelQuestionBean implements Parcelable {

    private long question_id;
    private String question;
    /**
     * 是否为多选：0：否1：是
     */
    private int multiple;
    /**
     * Starts empty so getOptions is non-null on a newly built question; setOptions and
     * unparcelling replace the list object rather than filling it.
     */
    private ArrayList<PelOptionsBean> options = new ArrayList<>();
    private boolean isMore;

    public int getMultiple() {
        return multiple;
    }

    public ArrayList<PelOptionsBean> getOptions() {
        return options;
    }

    public String getQuestion() {
        return question;
    }

    public long getQuestion_id() {
        return question_id;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public void setOptions(ArrayList<PelOptionsBean> options) {
        this.options = options;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestion_id(long question_id) {
        this.question_id = question_id;
    }

    public static final Creator<PelQuestionBean> CREATOR = new Creator<PelQuestionBean>() {
        @Override
        public PelQuestionBean createFromParcel(Parcel source) {
            return new PelQuestionBean(source);
        }

        @Override
        public PelQuestionBean[] newArray(int size) {
            return new PelQuestionBean[size];
        }
    };

    protected PelQuestionBean(Parcel source) {
        this.question_id = source.readLong();
        this.question = source.readString();
        this.multiple = source.readInt();
        // Reads the list size and then each option through PelOptionsBean.CREATOR; it must stay
        // between multiple and isMore to match writeToParcel.
        this.options = source.createTypedArrayList(PelOptionsBean.CREATOR);
        this.isMore = source.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(question_id);
        dest.writeString(question);
        dest.writeInt(multiple);
        // Writes the list size followed by each option's own writeToParcel output.
        dest.writeTypedList(options);
        dest.writeByte((byte) (isMore ? 1 : 0));
    }
}
