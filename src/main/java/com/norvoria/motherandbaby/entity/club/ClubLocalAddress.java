/*
 * Club address entity with city code and name plus district code and name, made Parcelable so it
 * can travel in Intents and Bundles. The public constructor fills only the city fields, and the
 * country fields stay null until their setters are called. writeToParcel and the Parcel
 * constructor must keep the same field order, because a Parcel is read back by position, not by
 * name.
 */
package com.norvoria.motherandbaby.entity.club;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会所本地地址：城市编码与名称，可选的区县编码与名称
 */
public class ClubLocalAddress implements Parcelable {
    private String city_id;
    private String city_name;
    private String country_id;
    private String country_name;

    public ClubLocalAddress(String city_id, String city_name) {
        this.city_id = city_id;
        this.city_name = city_name;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCountry_id() {
        return country_id;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is city_id, city_name, country_id, country_name, which the Parcel
        // constructor reads back in the same sequence.
        dest.writeString(this.city_id);
        dest.writeString(this.city_name);
        dest.writeString(this.country_id);
        dest.writeString(this.country_name);
    }

    /**
     * Reads fields in exactly the order written; null strings come back as null, so unset country
     * fields stay unset.
     */
    protected ClubLocalAddress(Parcel in) {
        this.city_id = in.readString();
        this.city_name = in.readString();
        this.country_id = in.readString();
        this.country_name = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator<ClubLocalAddress> CREATOR = new Creator<ClubLocalAddress>() {
        @Override
        public ClubLocalAddress createFromParcel(Parcel source) {
            return new ClubLocalAddress(source);
        }

        @Override
        public ClubLocalAddress[] newArray(int size) {
            return new ClubLocalAddress[size];
        }
    };
}
