/*
 * Carries the codes and flags that describe one region, plus a free-text address, and makes them
 * Parcelable so they can travel inside a PointProduct parcel. Its only constructor reads a Parcel,
 * so a new instance is built from parcelled data through CREATOR and can then be changed by the
 * setters.
 */
package com.norvoria.motherandbaby.entity.integral;

import android.os.Parcel;
import android.os.Parcelable;

public class ExchangeRegion implements Parcelable {
    private int marketing_level;//可售等级
    private String province_code;//省编号
    private String city_code;//市编号
    private String county_code;//区县编号
    private int sale_region_flag;//可售类型
    private String address;

    /**
     * Reads an int, three strings, an int and a string, in the order writeToParcel writes them. A
     * Parcel keeps no field names, so reading sale_region_flag before county_code would take the
     * wrong bytes.
     */
    protected ExchangeRegion(Parcel in) {
        marketing_level = in.readInt();
        province_code = in.readString();
        city_code = in.readString();
        county_code = in.readString();
        sale_region_flag = in.readInt();
        address = in.readString();
    }

    public static final Creator<ExchangeRegion> CREATOR = new Creator<ExchangeRegion>() {
        @Override
        public ExchangeRegion createFromParcel(Parcel in) {
            return new ExchangeRegion(in);
        }

        @Override
        public ExchangeRegion[] newArray(int size) {
            return new ExchangeRegion[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCounty_code() {
        return county_code;
    }

    public int getMarketing_level() {
        return marketing_level;
    }

    public String getProvince_code() {
        return province_code;
    }

    public int getSale_region_flag() {
        return sale_region_flag;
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

    public void setMarketing_level(int marketing_level) {
        this.marketing_level = marketing_level;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public void setSale_region_flag(int sale_region_flag) {
        this.sale_region_flag = sale_region_flag;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The two ints and four strings go out in declaration order, which is the order the Parcel
     * constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(marketing_level);
        dest.writeString(province_code);
        dest.writeString(city_code);
        dest.writeString(county_code);
        dest.writeInt(sale_region_flag);
        dest.writeString(address);
    }
}
