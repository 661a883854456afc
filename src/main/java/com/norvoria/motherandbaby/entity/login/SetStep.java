/*
 * Holds one info item made of image, body-data and title strings, and flattens it as a Parcelable
 * so it can travel on its own or as an element of a typed list such as SetRemind's.
 */
package com.norvoria.motherandbaby.entity.login;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 初次设置资讯实体类
 */
public class SetStep implements Parcelable {

    /**
     * 资讯图片
     */
    private String stepImg;
    /**
     * 资讯数据
     */
    private String stepData;
    /**
     * 资讯标题
     */
    private String stepTitle;

    public String getStepImg() {return stepImg;}

    public void setStepImg(String stepImg) {this.stepImg = stepImg;}

    public String getStepData() {return stepData;}

    public void setStepData(String stepData) {this.stepData = stepData;}

    public String getStepTitle() {return stepTitle;}

    public void setStepTitle(String stepTitle) {this.stepTitle = stepTitle;}


    protected SetStep(Parcel in) {
        // Reading starts with stepData, not stepImg, because writeToParcel writes stepData, then
        // stepImg, then stepTitle. The order in which the fields are declared does not matter;
        // only this pairing does.
        this.stepData = in.readString();
        this.stepImg = in.readString();
        this.stepTitle = in.readString();
    }

    public static final Creator<SetStep> CREATOR = new Creator<SetStep>() {
        @Override
        public SetStep createFromParcel(Parcel source) {
            return new SetStep(source);
        }

        @Override
        public SetStep[] newArray(int size) {
            return new SetStep[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All three values are strings, so getting the order wrong in only one method would not
        // throw; it would silently move text from one field to another.
        dest.writeString(this.stepData);
        dest.writeString(this.stepImg);
        dest.writeString(this.stepTitle);
    }
}
