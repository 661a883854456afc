/*
 * Holds an address text with province, city and county codes, all stored as strings, and
 * implements both Parcelable and Serializable so it can be passed either way. The only declared
 * constructor takes a Parcel, so the class has no no-argument constructor. Once an instance
 * exists, each field changes only through its setter.
 */
package com.norvoria.motherandbaby.entity.personal;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AddressRegion implements Parcelable, Serializable {

    /**
     * address : string
     * province_code : 440000000000
     * city_code : 440503000000
     * county_code : 440503003000
     */

    private String address;
    /**
     * The codes are Strings, so they are kept as the given text and have no numeric range limit.
     */
    private String province_code;
    private String city_code;
    private String county_code;

    public String getAddress() {
        return address;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCounty_code() {
        return county_code;
    }

    public String getProvince_code() {
        return province_code;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setCounty_code(String county_code) {
        this.county_code = county_code;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes four strings in a fixed order, and the Parcel constructor reads them back in that
        // same order; swapping two lines in only one of the methods would silently exchange
        // values, for example the city and county codes.
        dest.writeString(this.address);
        dest.writeString(this.province_code);
        dest.writeString(this.city_code);
        dest.writeString(this.county_code);
    }

    protected AddressRegion(Parcel in) {
        this.address = in.readString();
        this.province_code = in.readString();
        this.city_code = in.readString();
        this.county_code = in.readString();
    }

    /**
     * Android uses this field by name to rebuild AddressRegion objects from a Parcel.
     */
    public static final Creator<AddressRegion> CREATOR = new Creator<AddressRegion>() {
        @Override
        public AddressRegion createFromParcel(Parcel source) {
            return new AddressRegion(source);
        }

        @Override
        public AddressRegion[] newArray(int size) {
            return new AddressRegion[size];
        }
    };
}
