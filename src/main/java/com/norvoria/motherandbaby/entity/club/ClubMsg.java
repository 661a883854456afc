/*
 * Parcelable record of a chat message. It carries sender ids, text and an image, a send time, and
 * a location made of region codes, names, coordinates and two further strings. writeToParcel
 * writes its 23 fields in one fixed order, the Parcel constructor reads them back in that order,
 * and CREATOR hands that constructor to Android's unparceling. Apart from that constructor the
 * class offers only getters and setters, with no logic of its own.
 */
package com.norvoria.motherandbaby.entity.club;

import android.os.Parcel;
import android.os.Parcelable;

public class ClubMsg implements Parcelable {
    /**
     * These three ids are primitive longs, so an unset id reads as 0 rather than null.
     */
    private long member_id;
    private long staff_id;
    private long info_id;
    private String nick_name;
    private String photo_src;
    private long message_id;
    /**
     * Parcelled as a long right after message_id, like the ids above.
     */
    private long from;
    /**
     * type is a String while source below is an int; this class copies both through without
     * checks.
     */
    private String type;
    private int source;
    private String content; //文本内容
    private String images_src; //图片路径
    private long chat_datetime; //消息发送时间
    /**
     * The three codes are strings kept apart from the province, city and county names below.
     * Nothing here keeps a code and its name in step.
     */
    private String province_code;
    private String city_code;
    private String county_code;
    private String address; //地址
    private String province;
    private String city;
    private String county;
    /**
     * The coordinates are doubles written with writeDouble, so they round-trip exactly. A value of
     * 0.0 cannot be told apart from one that was never set.
     */
    private double latitude;
    private double longitude;
    /**
     * Both are plain strings passed through without parsing.
     */
    private String pio_name;
    private String images_map;

    /**
     * This is the only declared constructor, so the class has no no-argument form. It reads six
     * longs, one int, fourteen strings and two doubles in the exact order writeToParcel writes
     * them. Leaving out the content read, for instance, would put the text into images_src and
     * shift each later field by one.
     */
    protected ClubMsg(Parcel in) {
        this.member_id = in.readLong();
        this.staff_id = in.readLong();
        this.info_id = in.readLong();
        this.nick_name = in.readString();
        this.photo_src = in.readString();
        this.message_id = in.readLong();
        this.from = in.readLong();
        this.type = in.readString();
        this.source = in.readInt();
        this.content = in.readString();
        this.images_src = in.readString();
        this.chat_datetime = in.readLong();
        this.province_code = in.readString();
        this.city_code = in.readString();
        this.county_code = in.readString();
        this.address = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.pio_name = in.readString();
        this.images_map = in.readString();
    }

    public long getMember_id() {
        return member_id;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public long getStaff_id() {
        return staff_id;
    }

    public void setStaff_id(long staff_id) {
        this.staff_id = staff_id;
    }

    public long getInfo_id() {
        return info_id;
    }

    public void setInfo_id(long info_id) {
        this.info_id = info_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getPhoto_src() {
        return photo_src;
    }

    public void setPhoto_src(String photo_src) {
        this.photo_src = photo_src;
    }

    public long getMessage_id() {
        return message_id;
    }

    public void setMessage_id(long message_id) {
        this.message_id = message_id;
    }

    public long getFrom() {
        return from;
    }

    public void setFrom(long from) {
        this.from = from;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages_src() {
        return images_src;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public long getChat_datetime() {
        return chat_datetime;
    }

    public void setChat_datetime(long chat_datetime) {
        this.chat_datetime = chat_datetime;
    }

    public String getProvince_code() {
        return province_code;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getCounty_code() {
        return county_code;
    }

    public void setCounty_code(String county_code) {
        this.county_code = county_code;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getPio_name() {
        return pio_name;
    }

    public void setPio_name(String pio_name) {
        this.pio_name = pio_name;
    }

    public String getImages_map() {
        return images_map;
    }

    public void setImages_map(String images_map) {
        this.images_map = images_map;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the format shared with the Parcel constructor: 23 values, with latitude
     * written before longitude. A new field must be added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.member_id);
        dest.writeLong(this.staff_id);
        dest.writeLong(this.info_id);
        dest.writeString(this.nick_name);
        dest.writeString(this.photo_src);
        dest.writeLong(this.message_id);
        dest.writeLong(this.from);
        dest.writeString(this.type);
        dest.writeInt(this.source);
        dest.writeString(this.content);
        dest.writeString(this.images_src);
        dest.writeLong(this.chat_datetime);
        dest.writeString(this.province_code);
        dest.writeString(this.city_code);
        dest.writeString(this.county_code);
        dest.writeString(this.address);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.pio_name);
        dest.writeString(this.images_map);
    }

    /**
     * createFromParcel delegates to the protected constructor. newArray returns an array of the
     * given size whose slots are all null.
     */
    public static final Creator<ClubMsg> CREATOR = new Creator<ClubMsg>() {
        @Override
        public ClubMsg createFromParcel(Parcel source) {
            return new ClubMsg(source);
        }

        @Override
        public ClubMsg[] newArray(int size) {
            return new ClubMsg[size];
        }
    };
}
