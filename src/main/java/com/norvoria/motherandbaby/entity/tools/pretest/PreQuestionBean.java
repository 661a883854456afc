/*
 * Holds one question, with its id, text and list of PreOptionsBean choices, plus an isMore custom
 * flag, and makes the whole tree Parcelable. writeToParcel writes the id, the text, the options
 * list and the flag as a byte. The Parcel constructor reads them back in that order, rebuilding
 * each option through PreOptionsBean.CREATOR.
 */
package com.norvoria.motherandbaby.entity.tools.pretest;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PreQuestionBean implements Parcelable {

    /**
     * question_id : 22933 --问题id
     * question : 宝宝是什么时候开始变大的 --问题标题
     *options : [
     {
     options_id : --答案id
     title : 答案标题
     emphasize: 答案标题重点
     content: 答案报告内容
     }
     ]
     */
    private long question_id;
    private String question;
    private ArrayList<PreOptionsBean> options  = new ArrayList<>();

    /**
     * Returns the live list, so a caller calling setSelect on an option changes this question's
     * data directly.
     */
    public ArrayList<PreOptionsBean> getOptions() {
        return options;
    }

    public String getQuestion() {
        return question;
    }

    public long getQuestion_id() {
        return question_id;
    }

    public void setOptions(ArrayList<PreOptionsBean> options) {
        this.options = options;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestion_id(long question_id) {
        this.question_id = question_id;
    }
    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    private boolean isMore;//自定义参数


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.question_id);
        dest.writeString(this.question);
        dest.writeTypedList(this.options);
        dest.writeByte(this.isMore ? (byte) 1 : (byte) 0);
    }

    protected PreQuestionBean(Parcel in) {
        this.question_id = in.readLong();
        this.question = in.readString();
        // Yields a new ArrayList of rebuilt options, or null if a null list was written.
        this.options = in.createTypedArrayList(PreOptionsBean.CREATOR);
        // Read last because the flag was written after the list.
        this.isMore = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PreQuestionBean> CREATOR = new Parcelable.Creator<PreQuestionBean>() {
        @Override
        public PreQuestionBean createFromParcel(Parcel source) {
            return new PreQuestionBean(source);
        }

        @Override
        public PreQuestionBean[] newArray(int size) {
            return new PreQuestionBean[size];
        }
    };
}
