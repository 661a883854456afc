/*
 * Holds one receiving address (id, recipient name, mobile, address text, region text, a default
 * flag, and province, city and county codes) and passes it between Android components as a
 * Parcelable. A public no-argument constructor allows building an address field by field, while
 * CREATOR uses the protected Parcel constructor to rebuild one from writeToParcel's output.
 */
package com.norvoria.motherandbaby.entity.personal;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceivingAddress implements Parcelable {

    /**
     * default_flag is public while the other fields are private, so code can change it directly or
     * through setDefault_flag; both paths write the same field.
     */
    public int default_flag;
    private long address_id;
    private String name;
    private String mobile;
    private String address;
    private String region;
    /**
     * Region codes are Strings here, so they may be null or empty; writeString and readString
     * carry a null through the parcel as null.
     */
    private String province_code;
    private String city_code;
    private String county_code;


    public String getAddress() {
        return address;
    }

    public long getAddress_id() {
        return address_id;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCounty_code() {
        return county_code;
    }

    public int getDefault_flag() {
        return default_flag;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getProvince_code() {
        return province_code;
    }

    public String getRegion() {
        return region;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress_id(long address_id) {
        this.address_id = address_id;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setCounty_code(String county_code) {
        this.county_code = county_code;
    }

    public void setDefault_flag(int default_flag) {
        this.default_flag = default_flag;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.address_id);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.address);
        dest.writeString(this.region);
        // default_flag is declared first but sits between region and province_code in the parcel;
        // the Parcel constructor reads it at the same point, and moving it in only one method
        // would misread every later field.
        dest.writeInt(this.default_flag);
        dest.writeString(this.province_code);
        dest.writeString(this.city_code);
        dest.writeString(this.county_code);
    }

    /**
     * Leaves every field at its default: address_id and default_flag 0, all Strings null.
     */
    public ReceivingAddress() {
    }

    protected ReceivingAddress(Parcel in) {
        this.address_id = in.readLong();
        this.name = in.readString();
        this.mobile = in.readString();
        this.address = in.readString();
        this.region = in.readString();
        this.default_flag = in.readInt();
        this.province_code = in.readString();
        this.city_code = in.readString();
        this.county_code = in.readString();
    }

    public static final Creator<ReceivingAddress> CREATOR = new Creator<ReceivingAddress>() {
        @Override
        public ReceivingAddress createFromParcel(Parcel source) {
            return new ReceivingAddress(source);
        }

        @Override
        public ReceivingAddress[] newArray(int size) {
            return new ReceivingAddress[size];
        }
    };
}
