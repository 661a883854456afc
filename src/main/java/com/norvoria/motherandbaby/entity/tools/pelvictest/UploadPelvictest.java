/*
 * Collects the values sent after a pelvic test: birthday, height, weight, time taken and the list
 * of chosen answers. It is a mutable bean that also implements Parcelable. Callers build it with
 * the no-argument constructor and setters. writeToParcel and the Parcel constructor then copy the
 * fields in one fixed sequence, with the answer list placed before duration even though duration
 * is declared first.
 */
package com.norvoria.motherandbaby.entity.tools.pelvictest;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UploadPelvictest implements Parcelable {


    /**
     * birthday : 1524989940424
     * height : 160
     * weight : 55
     * duration : 109 --耗时s
     *  answer
     *  question_id : 3333 --问题id
     *  options_id : 3333 --答案id
     *
     */

    private long birthday;
    private int height;
    private int weight;
    private long duration;
    /**
     * Starts as an empty list so answers can be appended through getAnswer on a bean made with the
     * no-argument constructor.
     */
    private ArrayList<PelAnswerBean> answer = new ArrayList<>();

    public ArrayList<PelAnswerBean> getAnswer() {
        return answer;
    }

    public long getBirthday() {
        return birthday;
    }

    public long getDuration() {
        return duration;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public void setAnswer(ArrayList<PelAnswerBean> answer) {
        this.answer = answer;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.birthday);
        dest.writeInt(this.height);
        dest.writeInt(this.weight);
        // The typed list comes before duration here, so the Parcel constructor must read answer
        // first and the long after it, or duration would be taken from list bytes.
        dest.writeTypedList(this.answer);
        dest.writeLong(this.duration);
    }

    public UploadPelvictest() {
    }

    protected UploadPelvictest(Parcel in) {
        this.birthday = in.readLong();
        this.height = in.readInt();
        this.weight = in.readInt();
        this.answer = in.createTypedArrayList(PelAnswerBean.CREATOR);
        this.duration = in.readLong();
    }

    public static final Parcelable.Creator<UploadPelvictest> CREATOR = new Parcelable.Creator<UploadPelvictest>() {
        @Override
        public UploadPelvictest createFromParcel(Parcel source) {
            return new UploadPelvictest(source);
        }

        @Override
        public UploadPelvictest[] newArray(int size) {
            return new UploadPelvictest[size];
        }
    };
}
