/*
 * Holds the first pending checkup shown on the home page: its id, title, period name, key items
 * and completion state. HomeDataBean carries it through writeParcelable and readParcelable. The
 * write and read order is the long id, three strings, then the int state.
 */
package com.norvoria.motherandbaby.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能描述：首页我的待办检查信息
 */
public class HomeSchedule implements Parcelable {
    private long checklist_id;//检查ID(为0时隐藏检查信息)
    private String title;//检查标题  ->首页标题
    private String period_name;//时期名称 -->顶部时间
    private String important_item;//重点项目 --> 重点项目
    /**
     * Any other int is stored as given; nothing here limits it to 0 or 1.
     */
    private int state;//完成标识(0未完成 1已完成)

    /**
     * Reads the long id first and the int state last, mirroring writeToParcel. Every field between
     * them is a string, so two of them read out of order would be swapped without any error.
     */
    protected HomeSchedule(Parcel in) {
        checklist_id = in.readLong();
        title = in.readString();
        period_name = in.readString();
        important_item = in.readString();
        state = in.readInt();
    }

    /**
     * HomeDataBean reaches this CREATOR through readParcelable with the HomeSchedule class loader.
     */
    public static final Creator<HomeSchedule> CREATOR = new Creator<HomeSchedule>() {
        @Override
        public HomeSchedule createFromParcel(Parcel in) {
            return new HomeSchedule(in);
        }

        @Override
        public HomeSchedule[] newArray(int size) {
            return new HomeSchedule[size];
        }
    };

    public long getChecklist_id() {
        return checklist_id;
    }

    public String getImportant_item() {
        return important_item;
    }

    public String getPeriod_name() {
        return period_name;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public void setChecklist_id(long checklist_id) {
        this.checklist_id = checklist_id;
    }

    public void setImportant_item(String important_item) {
        this.important_item = important_item;
    }

    public void setPeriod_name(String period_name) {
        this.period_name = period_name;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(checklist_id);
        dest.writeString(title);
        dest.writeString(period_name);
        dest.writeString(important_item);
        dest.writeInt(state);
    }
}
