/*
 * Holds the baby summary counts (task total, pregnancy days and journey days) and flattens them to
 * a Parcel as three ints. The parcel order is task_count, journey_days, pregnancy_days, which
 * differs from the field declaration order. The constructor and writeToParcel both follow the
 * parcel order, so any new field must go at the same position in both.
 */
package com.norvoria.motherandbaby.entity.tools.punchcard;

import android.os.Parcel;
import android.os.Parcelable;

public class PunchCardBabyBean implements Parcelable {
    /**
     * 任务总数
     */
    private int task_count;
    /**
     * 孕育天数
     */
    private int pregnancy_days;
    /**
     * 进行天数
     */
    private int journey_days;

    public int getJourney_days() {
        return journey_days;
    }

    public int getPregnancy_days() {
        return pregnancy_days;
    }

    public int getTask_count() {
        return task_count;
    }

    public void setJourney_days(int journey_days) {
        this.journey_days = journey_days;
    }

    public void setPregnancy_days(int pregnancy_days) {
        this.pregnancy_days = pregnancy_days;
    }

    public void setTask_count(int task_count) {
        this.task_count = task_count;
    }

    protected PunchCardBabyBean(Parcel in) {
        task_count = in.readInt();
        journey_days = in.readInt();
        pregnancy_days = in.readInt();
    }

    public static final Creator<PunchCardBabyBean> CREATOR = new Creator<PunchCardBabyBean>() {
        @Override
        public PunchCardBabyBean createFromParcel(Parcel in) {
            return new PunchCardBabyBean(in);
        }

        @Override
        public PunchCardBabyBean[] newArray(int size) {
            return new PunchCardBabyBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the constructor's reads. journey_days and pregnancy_days are both
        // ints, so swapping their writes would not fail; it would silently exchange the two values
        // after a round trip.
        dest.writeInt(task_count);
        dest.writeInt(journey_days);
        dest.writeInt(pregnancy_days);
    }
}
