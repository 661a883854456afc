/*
 * Holds one activity record with its organiser, store, location, praise and member details as
 * mutable fields with getters and setters, and carries it between Android components through
 * Parcelable. writeToParcel writes the fields in one fixed sequence, and the Parcel constructor
 * reads them back in that same sequence. CREATOR is the entry point Android uses to call that
 * constructor. A Parcel stores values by position, with no field names, so the two methods form
 * one contract: a field added, removed or reordered in one must change in exactly the same way in
 * the other, or every later field is read from the wrong bytes.
 */
package com.norvoria.motherandbaby.entity.club;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The only declared constructor takes a Parcel, so Java supplies no no-argument constructor.
 * Instances come from CREATOR, or from direct calls to that protected constructor within the
 * package or from subclasses.
 */
public class ClubAction implements Parcelable {
    private long activity_id;
    private String activity_title;
    private String image_src;
    /**
     * Start and end are plain longs passed through unchanged; nothing here checks how they relate
     * to each other.
     */
    private long start_datetime;
    private long end_datetime;
    private int activity_type;
    private int joined_count;
    /**
     * The flag fields are ints, so any int value set through a setter survives parceling as is; no
     * range is enforced.
     */
    private int attendance_flag;
    private int sign_flag;
    private long member_id;
    private String nick_name;
    private String photo_src;
    private String member_staus;
    private int praise_count;
    private int praise_flag;
    private String activity_introduction;
    private long store_id;
    private String store_name;
    private String province_code;
    private String city_code;
    private String county_code;
    private String address;
    private double longitude;
    private double latitude;
    private String province;
    private String city;
    private String county;
    private String pio_name;
    private int member_count;//社团总人数
    private String staff_name;
    private String mobile;
    private long updated_datetime;
    /**
     * Nested Parcelable that may be null; writeParcelable and readParcelable carry a null through
     * as null.
     */
    private ServiceComment comment;
    /**
     * The Parcel constructor overwrites these initial empty lists with whatever it reads, which is
     * null if null was written.
     */
    private List<String> images_list = new ArrayList<>();
    private List<ClubMember> member_info = new ArrayList<>();
    private boolean isShow;
    private int activity_state;//活动状态
    private int participation_count;//参与人数

    public long getActivity_id() {
        return activity_id;
    }

    public String getActivity_introduction() {
        return activity_introduction;
    }

    public int getActivity_state() {
        return activity_state;
    }

    public String getActivity_title() {
        return activity_title;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public String getAddress() {
        return address;
    }

    public int getAttendance_flag() {
        return attendance_flag;
    }

    public String getCity() {
        return city;
    }

    public String getCity_code() {
        return city_code;
    }

    public ServiceComment getComment() {
        return comment;
    }

    public String getCounty() {
        return county;
    }

    public String getCounty_code() {
        return county_code;
    }

    public long getEnd_datetime() {
        return end_datetime;
    }

    public String getImage_src() {
        return image_src;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object.
     */
    public List<String> getImages_list() {
        return images_list;
    }

    public int getJoined_count() {
        return joined_count;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getMember_count() {
        return member_count;
    }

    public long getMember_id() {
        return member_id;
    }

    /**
     * Returns the live member list, which is null after setMember_info(null) or after unparceling
     * a null list.
     */
    public List<ClubMember> getMember_info() {
        return member_info;
    }

    public String getMember_staus() {
        return member_staus;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getParticipation_count() {
        return participation_count;
    }

    public String getPhoto_src() {
        return photo_src;
    }

    public String getPio_name() {
        return pio_name;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public int getPraise_flag() {
        return praise_flag;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_code() {
        return province_code;
    }

    public int getSign_flag() {
        return sign_flag;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public long getStart_datetime() {
        return start_datetime;
    }

    public long getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public long getUpdated_datetime() {
        return updated_datetime;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setActivity_id(long activity_id) {
        this.activity_id = activity_id;
    }

    public void setActivity_introduction(String activity_introduction) {
        this.activity_introduction = activity_introduction;
    }

    public void setActivity_state(int activity_state) {
        this.activity_state = activity_state;
    }

    public void setActivity_title(String activity_title) {
        this.activity_title = activity_title;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAttendance_flag(int attendance_flag) {
        this.attendance_flag = attendance_flag;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setComment(ServiceComment comment) {
        this.comment = comment;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCounty_code(String county_code) {
        this.county_code = county_code;
    }

    public void setEnd_datetime(long end_datetime) {
        this.end_datetime = end_datetime;
    }

    public void setImage_src(String image_src) {
        this.image_src = image_src;
    }

    /**
     * Keeps the caller's reference without copying, so later changes the caller makes show up
     * here; null is accepted.
     */
    public void setImages_list(List<String> images_list) {
        this.images_list = images_list;
    }

    public void setJoined_count(int joined_count) {
        this.joined_count = joined_count;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public void setMember_info(List<ClubMember> member_info) {
        this.member_info = member_info;
    }

    public void setMember_staus(String member_staus) {
        this.member_staus = member_staus;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setParticipation_count(int participation_count) {
        this.participation_count = participation_count;
    }

    public void setPhoto_src(String photo_src) {
        this.photo_src = photo_src;
    }

    public void setPio_name(String pio_name) {
        this.pio_name = pio_name;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public void setPraise_flag(int praise_flag) {
        this.praise_flag = praise_flag;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setSign_flag(int sign_flag) {
        this.sign_flag = sign_flag;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    public void setStart_datetime(long start_datetime) {
        this.start_datetime = start_datetime;
    }

    public void setStore_id(long store_id) {
        this.store_id = store_id;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setUpdated_datetime(long updated_datetime) {
        this.updated_datetime = updated_datetime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. For example, the longs start_datetime and
        // end_datetime come right after the strings activity_title and image_src; a reader that
        // took an int at that point would shift every following value.
        dest.writeLong(this.activity_id);
        dest.writeString(this.activity_title);
        dest.writeString(this.image_src);
        dest.writeLong(this.start_datetime);
        dest.writeLong(this.end_datetime);
        dest.writeInt(this.activity_type);
        dest.writeInt(this.joined_count);
        dest.writeInt(this.attendance_flag);
        dest.writeInt(this.sign_flag);
        dest.writeLong(this.member_id);
        dest.writeString(this.nick_name);
        dest.writeString(this.photo_src);
        dest.writeString(this.member_staus);
        dest.writeInt(this.praise_count);
        dest.writeInt(this.praise_flag);
        dest.writeString(this.activity_introduction);
        dest.writeLong(this.store_id);
        dest.writeString(this.store_name);
        dest.writeString(this.province_code);
        dest.writeString(this.city_code);
        dest.writeString(this.county_code);
        dest.writeString(this.address);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeString(this.pio_name);
        dest.writeInt(this.member_count);
        dest.writeString(this.staff_name);
        dest.writeString(this.mobile);
        dest.writeLong(this.updated_datetime);
        // Writes the class name of comment and then its data, or a null marker, so readParcelable
        // can rebuild it or return null.
        dest.writeParcelable(this.comment, flags);
        // A null list is written as length -1, and the matching create call on the reading side
        // returns null rather than an empty list.
        dest.writeStringList(this.images_list);
        // Each ClubMember is written by its own writeToParcel, so the read and write order inside
        // ClubMember must match as well.
        dest.writeTypedList(this.member_info);
        // Stores the boolean as one byte: true is 1 and false is 0.
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
        dest.writeInt(this.activity_state);
        dest.writeInt(this.participation_count);
    }

    /**
     * Reads every field in exactly the order writeToParcel writes it; the list field initializers
     * run first and are then replaced below.
     */
    protected ClubAction(Parcel in) {
        this.activity_id = in.readLong();
        this.activity_title = in.readString();
        this.image_src = in.readString();
        this.start_datetime = in.readLong();
        this.end_datetime = in.readLong();
        this.activity_type = in.readInt();
        this.joined_count = in.readInt();
        this.attendance_flag = in.readInt();
        this.sign_flag = in.readInt();
        this.member_id = in.readLong();
        this.nick_name = in.readString();
        this.photo_src = in.readString();
        this.member_staus = in.readString();
        this.praise_count = in.readInt();
        this.praise_flag = in.readInt();
        this.activity_introduction = in.readString();
        this.store_id = in.readLong();
        this.store_name = in.readString();
        this.province_code = in.readString();
        this.city_code = in.readString();
        this.county_code = in.readString();
        this.address = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.province = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.pio_name = in.readString();
        this.member_count = in.readInt();
        this.staff_name = in.readString();
        this.mobile = in.readString();
        this.updated_datetime = in.readLong();
        // Passes the ServiceComment class loader so the class named in the parcel can be resolved
        // while unmarshalling.
        this.comment = in.readParcelable(ServiceComment.class.getClassLoader());
        this.images_list = in.createStringArrayList();
        // Builds each element with ClubMember.CREATOR; a length of -1 gives null here.
        this.member_info = in.createTypedArrayList(ClubMember.CREATOR);
        // Any non-zero byte becomes true. For example, 1 gives true and 0 gives false.
        this.isShow = in.readByte() != 0;
        this.activity_state = in.readInt();
        this.participation_count = in.readInt();
    }

    /**
     * Android finds this public static field by the name CREATOR, and typed-list calls such as
     * createTypedArrayList take it directly.
     */
    public static final Parcelable.Creator<ClubAction> CREATOR = new Parcelable.Creator<ClubAction>() {
        @Override
        public ClubAction createFromParcel(Parcel source) {
            return new ClubAction(source);
        }

        @Override
        public ClubAction[] newArray(int size) {
            // Returns an array of the given size with every slot null; filling it is up to the
            // caller.
            return new ClubAction[size];
        }
    };
}
