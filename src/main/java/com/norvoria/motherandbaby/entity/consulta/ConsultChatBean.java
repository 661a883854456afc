/*
 * Holds one consultation chat message with its sender, order, media and location details, and
 * moves it between Android components as a Parcelable. Callers build it with the no-argument
 * constructor and setters. writeToParcel flattens all 26 fields in a fixed order, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that same order. Apart
 * from that Parcel layout the class enforces no rule between fields: every setter accepts any
 * value, strings may be null, and unset numbers stay 0.
 */
package com.norvoria.motherandbaby.entity.consulta;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * There is no equals or hashCode, so two instances with the same message_id stay distinct as keys
 * in sets and maps, and lookups by content have to compare ids explicitly.
 */
public class ConsultChatBean implements Parcelable {

    private long member_id;     //会员用户ID
    private long dialogue_id;   //对话ID
    private long expert_id;     //专家ID
    private long info_id;
    private String nick_name;
    private String order_id;            //订单ID
    private String photo_src;           //照片路径
    private long message_id;            //消息ID
    /**
     * Kept as a raw int; this class gives no meaning to particular values and checks none.
     */
    private int owner;                  //消息属主
    /**
     * A free-form String, so any test against message types is a string comparison made by
     * callers.
     */
    private String type;                //消息类型
    private String content;             //内容
    private String images_src;
    private long chat_datetime;        //会话时间
    private String province_code;     //省
    private String city_code;      //市
    private String county_code;    //县/区
    private String address ;     //地址
    private String province ;
    private String city ;
    private String county ;
    /**
     * Latitude and longitude stay 0.0 when never set, and the class cannot tell that apart from a
     * real coordinate of zero.
     */
    private double latitude;     //纬度
    private double longitude;     //经度
    private String pio_name;     //地点
    private String images_map;     //地图图片
    private String audios_src;     //语音路径
    /**
     * Read and written as a plain int; this class fixes no unit for it.
     */
    private int audios_duration;     //语音时长


    /**
     * Leaves every long, int and double at 0 and every String at null until a setter runs.
     */
    public ConsultChatBean() {
    }

    public String getAddress() {
        return address;
    }

    public int getAudios_duration() {
        return audios_duration;
    }

    public String getAudios_src() {
        return audios_src;
    }

    public long getChat_datetime() {
        return chat_datetime;
    }

    public String getCity() {
        return city;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getContent() {
        return content;
    }

    public String getCounty() {
        return county;
    }

    public String getCounty_code() {
        return county_code;
    }

    public long getDialogue_id() {
        return dialogue_id;
    }

    public long getExpert_id() {
        return expert_id;
    }

    public String getImages_map() {
        return images_map;
    }

    public String getImages_src() {
        return images_src;
    }

    public long getInfo_id() {
        return info_id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getMember_id() {
        return member_id;
    }

    public long getMessage_id() {
        return message_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getOwner() {
        return owner;
    }

    public String getPhoto_src() {
        return photo_src;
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

    public String getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAudios_duration(int audios_duration) {
        this.audios_duration = audios_duration;
    }

    public void setAudios_src(String audios_src) {
        this.audios_src = audios_src;
    }

    public void setChat_datetime(long chat_datetime) {
        this.chat_datetime = chat_datetime;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCounty_code(String county_code) {
        this.county_code = county_code;
    }

    public void setDialogue_id(long dialogue_id) {
        this.dialogue_id = dialogue_id;
    }

    public void setExpert_id(long expert_id) {
        this.expert_id = expert_id;
    }

    public void setImages_map(String images_map) {
        this.images_map = images_map;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setInfo_id(long info_id) {
        this.info_id = info_id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public void setMessage_id(long message_id) {
        this.message_id = message_id;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOwner(int owner) {
        this.owner = owner;
    }

    public void setPhoto_src(String photo_src) {
        this.photo_src = photo_src;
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

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors, which matches the
     * primitives and strings written below.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel stores values by position with no field names, so this sequence is the whole format.
     * It must match the Parcel constructor field for field and type for type. Null strings are
     * allowed: writeString records a null marker and readString returns null for it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four longs lead the record at 8 bytes each, so nick_name starts 32 bytes in; inserting,
        // removing or reordering anything here shifts every later read.
        dest.writeLong(this.member_id);
        dest.writeLong(this.dialogue_id);
        dest.writeLong(this.expert_id);
        dest.writeLong(this.info_id);
        dest.writeString(this.nick_name);
        dest.writeString(this.order_id);
        dest.writeString(this.photo_src);
        dest.writeLong(this.message_id);
        // owner is the only int before the media fields; changing its type on one side only would
        // misalign every value read after it.
        dest.writeInt(this.owner);
        dest.writeString(this.type);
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
        // Doubles are written unchanged, so coordinates survive the round trip bit for bit.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.pio_name);
        dest.writeString(this.images_map);
        dest.writeString(this.audios_src);
        dest.writeInt(this.audios_duration);
    }

    /**
     * Each read consumes the next value in writeToParcel order, so this list has to change in step
     * with that method. It is protected, so code outside the package and its subclasses gets
     * instances through CREATOR.
     */
    protected ConsultChatBean(Parcel in) {
        this.member_id = in.readLong();
        this.dialogue_id = in.readLong();
        this.expert_id = in.readLong();
        this.info_id = in.readLong();
        this.nick_name = in.readString();
        this.order_id = in.readString();
        this.photo_src = in.readString();
        this.message_id = in.readLong();
        this.owner = in.readInt();
        this.type = in.readString();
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
        this.audios_src = in.readString();
        this.audios_duration = in.readInt();
    }

    /**
     * Android looks up this public static final field by the exact name CREATOR when unparcelling,
     * for example from an Intent extra or a typed list; renaming or removing it breaks reading.
     */
    public static final Creator<ConsultChatBean> CREATOR = new Creator<ConsultChatBean>() {
        @Override
        public ConsultChatBean createFromParcel(Parcel source) {
            return new ConsultChatBean(source);
        }

        @Override
        public ConsultChatBean[] newArray(int size) {
            // Returns an array of size null slots that the caller fills afterwards.
            return new ConsultChatBean[size];
        }
    };
}
