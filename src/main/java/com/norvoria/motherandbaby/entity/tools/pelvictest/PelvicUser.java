/*
 * Wraps a single avatar address string so it can travel in an Android Parcel; the only constructor
 * reads that string back, and CREATOR exposes it to the framework.
 */
package com.norvoria.motherandbaby.entity.tools.pelvictest;

import android.os.Parcel;
import android.os.Parcelable;

public class PelvicUser implements Parcelable {

    public static final Creator<PelvicUser> CREATOR = new Creator<PelvicUser>() {
        @Override
        public PelvicUser createFromParcel(Parcel source) {
            return new PelvicUser(source);
        }

        @Override
        public PelvicUser[] newArray(int size) {
            return new PelvicUser[size];
        }
    };
    private String avatar_src;

    protected PelvicUser(Parcel in) {
        // Reads the one string writeToParcel writes, so a null avatar survives the round trip as
        // null.
        avatar_src = in.readString();
    }

    public String getAvatar_src() {
        return avatar_src;
    }

    public void setAvatar_src(String avatar_src) {
        this.avatar_src = avatar_src;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar_src);
    }
}
