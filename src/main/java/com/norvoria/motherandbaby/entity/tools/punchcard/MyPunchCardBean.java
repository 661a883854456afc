/*
 * Groups a baby summary with a list of training groups and carries both across an Android Parcel.
 * The Parcel constructor reads in the order writeToParcel writes: the baby Parcelable first, then
 * the typed list. The two methods must change together.
 */
package com.norvoria.motherandbaby.entity.tools.punchcard;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MyPunchCardBean implements Parcelable {
    private PunchCardBabyBean baby;
    /**
     * Unparcelling replaces this default list. A null list written by writeTypedList therefore
     * comes back as null, not empty.
     */
    private List<PunchCardTrainingBean> training = new ArrayList<>();

    public PunchCardBabyBean getBaby() {
        return baby;
    }

    public List<PunchCardTrainingBean> getTraining() {
        return training;
    }

    public void setBaby(PunchCardBabyBean baby) {
        this.baby = baby;
    }

    public void setTraining(List<PunchCardTrainingBean> training) {
        this.training = training;
    }

    protected MyPunchCardBean(Parcel in) {
        baby = in.readParcelable(PunchCardBabyBean.class.getClassLoader());
        training = in.createTypedArrayList(PunchCardTrainingBean.CREATOR);
    }

    public static final Creator<MyPunchCardBean> CREATOR = new Creator<MyPunchCardBean>() {
        @Override
        public MyPunchCardBean createFromParcel(Parcel in) {
            return new MyPunchCardBean(in);
        }

        @Override
        public MyPunchCardBean[] newArray(int size) {
            return new MyPunchCardBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(baby, flags);
        dest.writeTypedList(training);
    }
}
