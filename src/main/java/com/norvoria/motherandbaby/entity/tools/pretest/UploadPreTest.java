/*
 * Collects the values sent for a test: birthday, height, weight, a remark and the chosen answers
 * as PreAnswerBean entries. It is filled through the no-argument constructor and setters. As a
 * Parcelable it writes and reads the five values in one order: a long, two ints, a string, then a
 * typed list.
 */
package com.norvoria.motherandbaby.entity.tools.pretest;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * function:产检测评上传
 */
public class UploadPreTest implements Parcelable {


    /**
     * birthday : 1524989940424
     * height : 160
     * weight : 55
     * remark : 这个评测结果不能说明所有问题，妈妈一定不要只根据本次评测结果决定你和宝宝到底健不健康！记得按时去产检哦！--备注
     *  answer
     *  question_id : 3333 --问题id
     *  options_id : 3333 --答案id
     *
     */

    private long birthday;
    private int height;
    private int weight;
    private String remark;
    /**
     * Starts empty so answers can be added through getAnswer on a bean made with the no-argument
     * constructor.
     */
    private ArrayList<PreAnswerBean> answer = new ArrayList<>();

    public UploadPreTest() {
    }

    public ArrayList<PreAnswerBean> getAnswer() {
        return answer;
    }

    public long getBirthday() {
        return birthday;
    }

    public int getHeight() {
        return height;
    }

    public String getRemark() {
        return remark;
    }

    public int getWeight() {
        return weight;
    }

    public void setAnswer(ArrayList<PreAnswerBean> answer) {
        this.answer = answer;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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
        // A null remark is written as a null string and comes back as null.
        dest.writeString(this.remark);
        dest.writeTypedList(this.answer);
    }

    protected UploadPreTest(Parcel in) {
        this.birthday = in.readLong();
        this.height = in.readInt();
        this.weight = in.readInt();
        this.remark = in.readString();
        // Read last because it was written last; each element is rebuilt with
        // PreAnswerBean.CREATOR, and a list written as null comes back as null.
        this.answer = in.createTypedArrayList(PreAnswerBean.CREATOR);
    }

    public static final Parcelable.Creator<UploadPreTest> CREATOR = new Parcelable.Creator<UploadPreTest>() {
        @Override
        public UploadPreTest createFromParcel(Parcel source) {
            return new UploadPreTest(source);
        }

        @Override
        public UploadPreTest[] newArray(int size) {
            return new UploadPreTest[size];
        }
    };
}
