/*
 * Holds a single numeric code id and passes it between Android components as a Parcelable,
 * flattened by writeToParcel and rebuilt through CREATOR and the Parcel constructor.
 */
package com.norvoria.motherandbaby.entity.login;

import android.os.Parcel;
import android.os.Parcelable;

public class CodeBean implements Parcelable {
    /**
     * vercode_id : 1234567
     */

    private long vercode_id;

    public long getVercode_id() {
        return vercode_id;
    }

    public void setVercode_id(long vercode_id) {
        this.vercode_id = vercode_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id goes out as a 64-bit long, so the constructor must read it back with readLong; a
        // read of any other width would give a wrong value.
        dest.writeLong(this.vercode_id);
    }

    protected CodeBean(Parcel in) {
        this.vercode_id = in.readLong();
    }

    public static final Creator<CodeBean> CREATOR = new Creator<CodeBean>() {
        @Override
        public CodeBean createFromParcel(Parcel source) {
            return new CodeBean(source);
        }

        @Override
        public CodeBean[] newArray(int size) {
            return new CodeBean[size];
        }
    };
}
