/*
 * Pairs one punch-card task with the member's punch-card state and sends both through a Parcel as
 * nested Parcelables, task before member.
 */
package com.norvoria.motherandbaby.entity.tools.punchcard;

import android.os.Parcel;
import android.os.Parcelable;

public class PunchCardBean implements Parcelable {
    private PunchCardTaskBean task;
    private PunchCardMemberBean member;

    public PunchCardMemberBean getMember() {
        return member;
    }

    public PunchCardTaskBean getTask() {
        return task;
    }

    public void setMember(PunchCardMemberBean member) {
        this.member = member;
    }

    public void setTask(PunchCardTaskBean task) {
        this.task = task;
    }

    protected PunchCardBean(Parcel in) {
        // Each readParcelable is given the nested class's loader so it can locate that class's
        // CREATOR. A field that was null when written reads back as null. Reading member before
        // task would misread the stream, because the order must mirror writeToParcel.
        task = in.readParcelable(PunchCardTaskBean.class.getClassLoader());
        member = in.readParcelable(PunchCardMemberBean.class.getClassLoader());
    }

    public static final Creator<PunchCardBean> CREATOR = new Creator<PunchCardBean>() {
        @Override
        public PunchCardBean createFromParcel(Parcel in) {
            return new PunchCardBean(in);
        }

        @Override
        public PunchCardBean[] newArray(int size) {
            return new PunchCardBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(task, flags);
        dest.writeParcelable(member, flags);
    }
}
