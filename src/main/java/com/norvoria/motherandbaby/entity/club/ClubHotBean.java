/*
 * Parcelable holder for one keyword string. writeToParcel writes the keyword, the Parcel
 * constructor reads it back, and CREATOR connects the two for Android.
 */
package com.norvoria.motherandbaby.entity.club;

import android.os.Parcel;
import android.os.Parcelable;

public class ClubHotBean implements Parcelable {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.keyword);
    }

    /**
     * This is the only declared constructor, so the class has no no-argument form. A null keyword
     * survives the round trip because Parcel string writes and reads both accept null.
     */
    protected ClubHotBean(Parcel in) {
        this.keyword = in.readString();
    }

    public static final Creator<ClubHotBean> CREATOR = new Creator<ClubHotBean>() {
        @Override
        public ClubHotBean createFromParcel(Parcel source) {
            return new ClubHotBean(source);
        }

        @Override
        public ClubHotBean[] newArray(int size) {
            return new ClubHotBean[size];
        }
    };
}
