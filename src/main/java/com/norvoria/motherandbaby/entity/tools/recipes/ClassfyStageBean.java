/*
 * Groups a list of RecipesStageBean entries under a period name and carries the group through a
 * Parcel. The child list is written and rebuilt through RecipesStageBean.CREATOR.
 */
package com.norvoria.motherandbaby.entity.tools.recipes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ClassfyStageBean implements Parcelable {
    private String periods_name;//阶段分类

    public List<RecipesStageBean> getChildren() {
        return children;
    }

    public String getPeriods_name() {
        return periods_name;
    }

    public void setChildren(List<RecipesStageBean> children) {
        this.children = children;
    }

    public void setPeriods_name(String periods_name) {
        this.periods_name = periods_name;
    }

    /**
     * Starts as an empty list, so getChildren returns an empty list rather than null unless
     * setChildren or the Parcel constructor replaces it.
     */
    private List<RecipesStageBean> children = new ArrayList<>();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.periods_name);
        dest.writeTypedList(this.children);
    }

    protected ClassfyStageBean(Parcel in) {
        this.periods_name = in.readString();
        // Replaces the initial empty list. If the list written was null, createTypedArrayList
        // yields null here.
        this.children = in.createTypedArrayList(RecipesStageBean.CREATOR);
    }

    public static final Parcelable.Creator<ClassfyStageBean> CREATOR = new Parcelable.Creator<ClassfyStageBean>() {
        @Override
        public ClassfyStageBean createFromParcel(Parcel source) {
            return new ClassfyStageBean(source);
        }

        @Override
        public ClassfyStageBean[] newArray(int size) {
            return new ClassfyStageBean[size];
        }
    };
}
