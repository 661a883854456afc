/*
 * Stores a store record (name, images, coordinates, opening times, contact numbers, region codes,
 * feedback count, level, staff and two image lists) as mutable fields with getters and setters,
 * and parcels it for passing between Android components. writeToParcel and the Parcel constructor
 * walk the fields in one shared order, with the three lists last. The Parcel keeps no names, so
 * the two must stay aligned field by field and type by type. Unlike ClubAction, an explicit
 * no-argument constructor lets code create an empty instance and fill it through setters.
 */
package com.norvoria.motherandbaby.entity.club;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ClubBean implements Parcelable {

    private long store_id;
    private String store_name;
    private String image_src;
    private double longitude;
    private double latitude;
    private int store_state;
    private int collection_flag;
    private String address;
    /**
     * Distance is kept as text, so this class applies no unit or arithmetic to it.
     */
    private String distance;
    private int exclusive_flag;
    private String introduce;
    /**
     * Opening and closing times are strings parceled verbatim; nothing here parses or orders them.
     */
    private String open_time;
    private String close_time;
    private String contact_phone;
    private String telphone;
    private int clerk_count;
    private String province_code;
    private String city_code;
    private String county_code;
    private String region_address;
    private String province;
    private String city;
    private String county;
    private String pio_name;
    private int feedback_quantity;
    private String level;
    /**
     * Starts as an empty list for instances made with the no-argument constructor. Unparceling
     * replaces it and can leave null if null was written.
     */
    private List<DieBean> staff_list = new ArrayList<>();
    private List<String> store_images_src = new ArrayList<>();
    private List<String> group_images_src = new ArrayList<>();

    /**
     * Leaves strings null, numbers zero and the three lists as the empty ArrayLists from their
     * initializers.
     */
    public ClubBean() {
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCity_code() {
        return city_code;
    }

    public int getClerk_count() {
        return clerk_count;
    }

    public String getClose_time() {
        return close_time;
    }

    public int getCollection_flag() {
        return collection_flag;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public String getCounty() {
        return county;
    }

    public String getCounty_code() {
        return county_code;
    }

    public String getDistance() {
        return distance;
    }

    public int getExclusive_flag() {
        return exclusive_flag;
    }

    public int getFeedback_quantity() {
        return feedback_quantity;
    }

    public List<String> getGroup_images_src() {
        return group_images_src;
    }

    public String getImage_src() {
        return image_src;
    }

    public String getIntroduce() {
        return introduce;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLevel() {
        return level;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getPio_name() {
        return pio_name;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_code() {
        return province_code;
    }

    public String getRegion_address() {
        return region_address;
    }

    /**
     * Returns the live list, so changes made through it alter this bean.
     */
    public List<DieBean> getStaff_list() {
        return staff_list;
    }

    public long getStore_id() {
        return store_id;
    }

    public List<String> getStore_images_src() {
        return store_images_src;
    }

    public String getStore_name() {
        return store_name;
    }

    public int getStore_state() {
        return store_state;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setClerk_count(int clerk_count) {
        this.clerk_count = clerk_count;
    }

    public void setClose_time(String close_time) {
        this.close_time = close_time;
    }

    public void setCollection_flag(int collection_flag) {
        this.collection_flag = collection_flag;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCounty_code(String county_code) {
        this.county_code = county_code;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setExclusive_flag(int exclusive_flag) {
        this.exclusive_flag = exclusive_flag;
    }

    public void setFeedback_quantity(int feedback_quantity) {
        this.feedback_quantity = feedback_quantity;
    }

    public void setGroup_images_src(List<String> group_images_src) {
        this.group_images_src = group_images_src;
    }

    public void setImage_src(String image_src) {
        this.image_src = image_src;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public void setPio_name(String pio_name) {
        this.pio_name = pio_name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public void setRegion_address(String region_address) {
        this.region_address = region_address;
    }

    /**
     * Keeps the given reference without copying. A null is stored here and later parceled as a
     * null list.
     */
    public void setStaff_list(List<DieBean> staff_list) {
        this.staff_list = staff_list;
    }

    public void setStore_id(long store_id) {
        this.store_id = store_id;
    }

    public void setStore_images_src(List<String> store_images_src) {
        this.store_images_src = store_images_src;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setStore_state(int store_state) {
        this.store_state = store_state;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in this order, and the Parcel constructor must read them back in the same
        // order with the same types. For example, longitude is written before latitude, so
        // swapping the two reads would silently exchange the coordinates rather than fail.
        dest.writeLong(this.store_id);
        dest.writeString(this.store_name);
        dest.writeString(this.image_src);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeInt(this.store_state);
        dest.writeInt(this.collection_flag);
        dest.writeString(this.address);
        dest.writeString(this.distance);
        dest.writeInt(this.exclusive_flag);
        dest.writeString(this.introduce);
        dest.writeString(this.open_time);
        dest.writeString(this.close_time);
        dest.writeString(this.contact_phone);
        dest.writeString(this.telphone);
        dest.writeInt(this.clerk_count);
        dest.writeString(this.province_code);
        dest.writeString(this.city_code);
        dest.writeString(this.county_code);
        dest.writeString(this.region_address);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeString(this.pio_name);
        dest.writeInt(this.feedback_quantity);
        dest.writeString(this.level);
        // Each DieBean goes through its own Parcelable write and is read back with
        // DieBean.CREATOR, so DieBean's own read and write order must also match.
        dest.writeTypedList(this.staff_list);
        // Two string lists of the same type follow each other, so swapping their order on one side
        // would exchange store and group images with no error.
        dest.writeStringList(this.store_images_src);
        dest.writeStringList(this.group_images_src);
    }

    /**
     * Mirrors writeToParcel. Reads carry no field names, so one extra or missing read shifts every
     * later field.
     */
    protected ClubBean(Parcel in) {
        this.store_id = in.readLong();
        this.store_name = in.readString();
        this.image_src = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.store_state = in.readInt();
        this.collection_flag = in.readInt();
        this.address = in.readString();
        this.distance = in.readString();
        this.exclusive_flag = in.readInt();
        this.introduce = in.readString();
        this.open_time = in.readString();
        this.close_time = in.readString();
        this.contact_phone = in.readString();
        this.telphone = in.readString();
        this.clerk_count = in.readInt();
        this.province_code = in.readString();
        this.city_code = in.readString();
        this.county_code = in.readString();
        this.region_address = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.pio_name = in.readString();
        this.feedback_quantity = in.readInt();
        this.level = in.readString();
        // A staff list that was null on the writing side comes back as null here, not as the empty
        // list the field initializer gave.
        this.staff_list = in.createTypedArrayList(DieBean.CREATOR);
        this.store_images_src = in.createStringArrayList();
        this.group_images_src = in.createStringArrayList();
    }

    /**
     * Creator is the Parcelable nested type, reached without qualification through the implemented
     * interface. Android finds this field by the name CREATOR.
     */
    public static final Creator<ClubBean> CREATOR = new Creator<ClubBean>() {
        @Override
        public ClubBean createFromParcel(Parcel source) {
            return new ClubBean(source);
        }

        @Override
        public ClubBean[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new ClubBean[size];
        }
    };
}
