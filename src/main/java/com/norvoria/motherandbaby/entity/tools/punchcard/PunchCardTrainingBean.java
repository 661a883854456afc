/*
 * Holds one training group (pregnancy label, punch count, day mood state and its list of tasks)
 * and makes it Parcelable. A whole list of groups, each with its tasks and their members, can then
 * travel inside MyPunchCardBean. writeToParcel and the Parcel constructor both follow the order
 * name, count, mood, then tasks.
 */
package com.norvoria.motherandbaby.entity.tools.punchcard;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PunchCardTrainingBean implements Parcelable {

    /**
     * 孕期名称
     */
    private String pregnancy_name;

    /**
     * 任务打卡数
     */
    private int journey_count;

    /**
     * 日状态
     */
    private int mood_type;

    /**
     * 任务集
     */
    private List<PunchCardTaskBean> task = new ArrayList<>();

    public int getJourney_count() {
        return journey_count;
    }

    public int getMood_type() {
        return mood_type;
    }

    public String getPregnancy_name() {
        return pregnancy_name;
    }

    public List<PunchCardTaskBean> getTask() {
        return task;
    }

    public void setJourney_count(int journey_count) {
        this.journey_count = journey_count;
    }

    public void setMood_type(int mood_type) {
        this.mood_type = mood_type;
    }

    public void setPregnancy_name(String pregnancy_name) {
        this.pregnancy_name = pregnancy_name;
    }

    public void setTask(List<PunchCardTaskBean> task) {
        this.task = task;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pregnancy_name);
        dest.writeInt(journey_count);
        dest.writeInt(mood_type);
        // writeTypedList writes the list length, then each PunchCardTaskBean's own fields without
        // a class name. The reader must therefore supply PunchCardTaskBean.CREATOR. A null list is
        // written as length -1.
        dest.writeTypedList(task);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected PunchCardTrainingBean(Parcel in) {
        pregnancy_name = in.readString();
        journey_count = in.readInt();
        mood_type = in.readInt();
        // createTypedArrayList returns null for that -1 length, so a null task list stays null
        // rather than falling back to the empty default.
        task = in.createTypedArrayList(PunchCardTaskBean.CREATOR);
    }

    public static final Creator<PunchCardTrainingBean> CREATOR = new Creator<PunchCardTrainingBean>() {
        @Override
        public PunchCardTrainingBean createFromParcel(Parcel in) {
            return new PunchCardTrainingBean(in);
        }

        @Override
        public PunchCardTrainingBean[] newArray(int size) {
            return new PunchCardTrainingBean[size];
        }
    };

}
