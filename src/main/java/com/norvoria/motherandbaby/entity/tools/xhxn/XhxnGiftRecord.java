/*
 * Holds one gift-delivery record: recipient names and phone, an address with region and province,
 * city and county codes, courier company and bill number, delivery and receipt times, an order
 * number, a state code, the gift's name, image and quantity, and a list of LogisticsList entries.
 * writeToParcel and the Parcel constructor walk the same 18 values in the same order, from
 * record_id to number. Adding or moving a parcelled field means changing both methods in step.
 */
package com.norvoria.motherandbaby.entity.tools.xhxn;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvoria.motherandbaby.entity.integral.LogisticsList;

import java.util.ArrayList;
import java.util.List;

public class XhxnGiftRecord implements Parcelable {

    private String address;
    private String bill_no;
    private String city_code;
    private String company;
    private String county_code;
    /**
     * real_name and realname are separate fields, each with its own accessors and its own parcel
     * slot. No method here copies one into the other.
     */
    private String real_name;
    /**
     * A raw long with no unit or time zone applied here; it travels in the parcel after bill_no.
     */
    private long received_datetime;
    private String mobile;
    private long record_id;
    private String region;
    private long delivery_datetime;
    private String order_no;
    private String province_code;
    /**
     * Any int is accepted, and no value is checked or given a meaning in this class.
     */
    private int state;
    private String realname;
    private String gif_name;
    private String images_src;
    private int number;
    /**
     * Set here, and the Parcel constructor never assigns it, so a record rebuilt from a Parcel
     * holds an empty list until setLogistics is called.
     */
    private List<LogisticsList> logistics = new ArrayList<>();

    /**
     * Reads in writeToParcel's order, not in declaration order. For example, delivery_datetime
     * comes straight after real_name, and received_datetime comes near the end. Values are read by
     * type alone, so swapping two String reads, such as mobile and region, would silently exchange
     * their contents rather than fail.
     */
    protected XhxnGiftRecord(Parcel in) {
        record_id = in.readLong();
        real_name = in.readString();
        delivery_datetime = in.readLong();
        state = in.readInt();
        order_no = in.readString();
        realname = in.readString();
        mobile = in.readString();
        region = in.readString();
        address = in.readString();
        province_code = in.readString();
        city_code = in.readString();
        county_code = in.readString();
        company = in.readString();
        bill_no = in.readString();
        received_datetime = in.readLong();
        gif_name = in.readString();
        images_src = in.readString();
        number = in.readInt();
    }

    /**
     * Rebuilds records through the protected Parcel constructor, which is the only constructor
     * this class declares.
     */
    public static final Creator<XhxnGiftRecord> CREATOR = new Creator<XhxnGiftRecord>() {
        @Override
        public XhxnGiftRecord createFromParcel(Parcel in) {
            return new XhxnGiftRecord(in);
        }

        @Override
        public XhxnGiftRecord[] newArray(int size) {
            return new XhxnGiftRecord[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public String getBill_no() {
        return bill_no;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCompany() {
        return company;
    }

    public String getCounty_code() {
        return county_code;
    }

    public long getDelivery_datetime() {
        return delivery_datetime;
    }

    public String getGif_name() {
        return gif_name;
    }

    public String getImages_src() {
        return images_src;
    }

    /**
     * Returns the live list, so a caller that adds entries changes this record.
     */
    public List<LogisticsList> getLogistics() {
        return logistics;
    }

    public String getMobile() {
        return mobile;
    }

    public int getNumber() {
        return number;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getProvince_code() {
        return province_code;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getRealname() {
        return realname;
    }

    public long getReceived_datetime() {
        return received_datetime;
    }

    public long getRecord_id() {
        return record_id;
    }

    public String getRegion() {
        return region;
    }

    public int getState() {
        return state;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBill_no(String bill_no) {
        this.bill_no = bill_no;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCounty_code(String county_code) {
        this.county_code = county_code;
    }

    public void setDelivery_datetime(long delivery_datetime) {
        this.delivery_datetime = delivery_datetime;
    }

    public void setGif_name(String gif_name) {
        this.gif_name = gif_name;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    /**
     * Stores the reference unchanged; the list is not part of the parcel.
     */
    public void setLogistics(List<LogisticsList> logistics) {
        this.logistics = logistics;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setReceived_datetime(long received_datetime) {
        this.received_datetime = received_datetime;
    }

    public void setRecord_id(long record_id) {
        this.record_id = record_id;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 18 values in total. These are three longs (record_id and the two times), two ints
        // (state and number) and thirteen strings. The constructor must consume exactly this
        // sequence.
        dest.writeLong(record_id);
        dest.writeString(real_name);
        dest.writeLong(delivery_datetime);
        dest.writeInt(state);
        dest.writeString(order_no);
        dest.writeString(realname);
        dest.writeString(mobile);
        dest.writeString(region);
        dest.writeString(address);
        dest.writeString(province_code);
        dest.writeString(city_code);
        dest.writeString(county_code);
        dest.writeString(company);
        dest.writeString(bill_no);
        dest.writeLong(received_datetime);
        dest.writeString(gif_name);
        dest.writeString(images_src);
        dest.writeInt(number);
    }

}
