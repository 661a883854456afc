/*
 * Bundles a step string, a title, body text and a disclaimer with a list of SetStep items into one
 * Parcelable. The four strings are written first and the list last. The list is flattened with
 * each SetStep's own writeToParcel and rebuilt through SetStep.CREATOR, so a change to SetStep's
 * layout also changes this object's stream.
 */
package com.norvoria.motherandbaby.entity.login;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SetRemind implements Parcelable {

    /**
     * 当前哺乳期日期（如：产后42天）
     */
    private String step;
    /**
     * 顶部标题
     */
    private String title;
    /**
     * 顶部内容
     */
    private String title_data;
    /**
     * 资讯列表
     */
    private List<SetStep> setStep = new ArrayList<>();
    /**
     * 声明
     */
    private String reason;

    public String getReason() {return reason;}

    public void setReason(String reason) {this.reason = reason;}

    public String getStep() {return step;}

    public void setStep(String step) {this.step = step;}

    public String getTitle() {return title;}

    public void setTitle(String title) {this.title = title;}

    public String getTitle_data() {return title_data;}

    public void setTitle_data(String title_data) {this.title_data = title_data;}

    /**
     * Returns the stored list itself rather than a copy, so any change made through the returned
     * reference shows up in this object.
     */
    public List<SetStep> getSetStep() {return setStep;}

    public void setSetStep(List<SetStep> setStep) {this.setStep = setStep;}


    protected SetRemind(Parcel in) {
        this.step = in.readString();
        this.title = in.readString();
        this.title_data = in.readString();
        this.reason = in.readString();
        // The list is read last because writeToParcel writes it last. If the written list was
        // null, createTypedArrayList returns null here, which replaces the empty ArrayList set by
        // the field initializer.
        this.setStep = in.createTypedArrayList(SetStep.CREATOR);
    }

    public static final Creator<SetRemind> CREATOR = new Creator<SetRemind>() {
        @Override
        public SetRemind createFromParcel(Parcel source) {
            return new SetRemind(source);
        }

        @Override
        public SetRemind[] newArray(int size) {
            return new SetRemind[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.step);
        dest.writeString(this.title);
        dest.writeString(this.title_data);
        dest.writeString(this.reason);
        dest.writeTypedList(this.setStep);
    }
}
