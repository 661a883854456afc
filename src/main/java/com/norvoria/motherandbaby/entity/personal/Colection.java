/*
 * Pairs a resource name and a resource code with a total count and carries the three as a
 * Parcelable. The public constructor takes the name and the code, and count_total stays 0 until
 * setgetCount_total is called. writeToParcel and the Parcel constructor share one order: two
 * strings, then an int.
 */
package com.norvoria.motherandbaby.entity.personal;

import android.os.Parcel;
import android.os.Parcelable;

public class Colection implements Parcelable{

    /**
     * count_total : 0
     */

    private String resource_name;
    private String resource_code;
    private int count_total;

    public Colection(String resource_name, String resource_code) {
        this.resource_name = resource_name;
        this.resource_code = resource_code;
    }

    public int getCount_total() {
        return count_total;
    }

    public String getResource_code() {
        return resource_code;
    }

    public String getResource_name() {
        return resource_name;
    }

    public void setResource_code(String resource_code) {
        this.resource_code = resource_code;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    /**
     * The only setter for count_total; there is no setCount_total, so callers must use this name.
     */
    public void setgetCount_total(int count_total) {
        this.count_total = count_total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: resource_name, resource_code, then
        // count_total; swapping the two strings in one method only would exchange the name and the
        // code without any error.
        dest.writeString(this.resource_name);
        dest.writeString(this.resource_code);
        dest.writeInt(this.count_total);
    }

    /**
     * Used by CREATOR; unlike the public constructor, it also restores count_total.
     */
    protected Colection(Parcel in) {
        this.resource_name = in.readString();
        this.resource_code = in.readString();
        this.count_total = in.readInt();
    }

    public static final Creator<Colection> CREATOR = new Creator<Colection>() {
        @Override
        public Colection createFromParcel(Parcel source) {
            return new Colection(source);
        }

        @Override
        public Colection[] newArray(int size) {
            return new Colection[size];
        }
    };
}
