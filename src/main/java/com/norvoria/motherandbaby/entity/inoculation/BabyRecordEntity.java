/*
 * Holds one baby record row that LitePal can store and that Android can pass between components as
 * a Parcelable. It mixes int and string ids, three float measurements, several long times and
 * durations, and string paths for images, thumbnails, audio and video, plus content,
 * reference_table and compare. writeToParcel and the Parcel constructor move all 27 fields in one
 * fixed order, and CREATOR turns a Parcel back into an object. The two public constructors either
 * leave everything at defaults or set only reference_table.
 */
package com.norvoria.motherandbaby.entity.inoculation;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

public class BabyRecordEntity extends LitePalSupport implements Parcelable {
    /**
     * Three int ids; only diary_id below is a string, so it is written with writeString rather
     * than writeInt.
     */
    private int growth_id;
    private int journal_id;
    private int anniversary_id;
    private String location;
    private String address;
    private String diary_id;
    /**
     * Written and read with writeFloat and readFloat, so values keep float precision through the
     * Parcel.
     */
    private float height;
    private float weight;
    private float head_circum_ference;
    private String indication;
    private String event;
    private String baby_describe;
    /**
     * date and created_time are longs with no unit conversion anywhere here; they pass through
     * unchanged.
     */
    private long date;
    private int user_role;
    private long created_time;
    private String status;
    /**
     * Audio duration is kept apart from videos_duration; both are longs parcelled at their own
     * positions.
     */
    private long audios_duration;
    /**
     * Int flag with no meaning fixed in this class; it defaults to 0 and is parcelled like any
     * other field.
     */
    private int load_status;
    /**
     * Four path strings, images, thumb_images, audios and videos, each possibly null; writeString
     * accepts null and readString returns it.
     */
    private String images_src;
    private String thumb_images;
    private String audios_src;
    private String videos_src;

    private String thumbnail;
    private long videos_duration;

    private String content;
    private String reference_table;

    /**
     * Leaves every field at its Java default: null strings, 0 ints and longs, 0f floats.
     */
    public BabyRecordEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order here defines the Parcel layout: three ints, three strings, three floats, three
     * strings, then long, int, long, string, long, int, five strings, a long and three strings.
     * Adding a field means appending the same call at the same spot in the Parcel constructor;
     * inserting it elsewhere shifts every later read, for example a string read where a float was
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.growth_id);
        dest.writeInt(this.journal_id);
        dest.writeInt(this.anniversary_id);
        dest.writeString(this.location);
        dest.writeString(this.address);
        dest.writeString(this.diary_id);
        dest.writeFloat(this.height);
        dest.writeFloat(this.weight);
        dest.writeFloat(this.head_circum_ference);
        dest.writeString(this.indication);
        dest.writeString(this.event);
        dest.writeString(this.baby_describe);
        dest.writeLong(this.date);
        dest.writeInt(this.user_role);
        dest.writeLong(this.created_time);
        dest.writeString(this.status);
        dest.writeLong(this.audios_duration);
        dest.writeInt(this.load_status);
        dest.writeString(this.images_src);
        dest.writeString(this.thumb_images);
        dest.writeString(this.audios_src);
        dest.writeString(this.videos_src);
        dest.writeString(this.thumbnail);
        dest.writeLong(this.videos_duration);
        dest.writeString(this.content);
        dest.writeString(this.reference_table);
        // compare goes last even though its field is declared at the end of the class, after the
        // accessors.
        dest.writeString(this.compare);
    }

    /**
     * Sets only reference_table, which is read back as the 26th Parcel value.
     */
    public BabyRecordEntity(String reference_table) {
        this.reference_table = reference_table;
    }

    /**
     * Mirrors writeToParcel call for call; a Parcel written with any other layout gives wrong
     * values here.
     */
    protected BabyRecordEntity(Parcel in) {
        this.growth_id = in.readInt();
        this.journal_id = in.readInt();
        this.anniversary_id = in.readInt();
        this.location = in.readString();
        this.address = in.readString();
        this.diary_id = in.readString();
        this.height = in.readFloat();
        this.weight = in.readFloat();
        this.head_circum_ference = in.readFloat();
        this.indication = in.readString();
        this.event = in.readString();
        this.baby_describe = in.readString();
        this.date = in.readLong();
        this.user_role = in.readInt();
        this.created_time = in.readLong();
        this.status = in.readString();
        this.audios_duration = in.readLong();
        this.load_status = in.readInt();
        this.images_src = in.readString();
        this.thumb_images = in.readString();
        this.audios_src = in.readString();
        this.videos_src = in.readString();
        this.thumbnail = in.readString();
        this.videos_duration = in.readLong();
        this.content = in.readString();
        this.reference_table = in.readString();
        this.compare = in.readString();
    }

    /**
     * Used by the framework to rebuild records from a Parcel; newArray returns an array of nulls
     * of the given size.
     */
    public static final Parcelable.Creator<BabyRecordEntity> CREATOR = new Parcelable.Creator<BabyRecordEntity>() {
        @Override
        public BabyRecordEntity createFromParcel(Parcel source) {
            return new BabyRecordEntity(source);
        }

        @Override
        public BabyRecordEntity[] newArray(int size) {
            return new BabyRecordEntity[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public int getAnniversary_id() {
        return anniversary_id;
    }

    public long getAudios_duration() {
        return audios_duration;
    }

    public String getAudios_src() {
        return audios_src;
    }

    public String getBaby_describe() {
        return baby_describe;
    }

    /**
     * Returns the field declared at the bottom of the class; it is null until set or read from a
     * Parcel.
     */
    public String getCompare() {
        return compare;
    }

    public String getContent() {
        return content;
    }

    public long getCreated_time() {
        return created_time;
    }

    public long getDate() {
        return date;
    }

    public String getDiary_id() {
        return diary_id;
    }

    public String getEvent() {
        return event;
    }

    public int getGrowth_id() {
        return growth_id;
    }

    public float getHead_circum_ference() {
        return head_circum_ference;
    }

    public float getHeight() {
        return height;
    }

    public String getImages_src() {
        return images_src;
    }

    public String getIndication() {
        return indication;
    }

    public int getJournal_id() {
        return journal_id;
    }

    public int getLoad_status() {
        return load_status;
    }

    public String getLocation() {
        return location;
    }

    public String getReference_table() {
        return reference_table;
    }

    public String getStatus() {
        return status;
    }

    public String getThumb_images() {
        return thumb_images;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getUser_role() {
        return user_role;
    }

    public long getVideos_duration() {
        return videos_duration;
    }

    public String getVideos_src() {
        return videos_src;
    }

    public float getWeight() {
        return weight;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAnniversary_id(int anniversary_id) {
        this.anniversary_id = anniversary_id;
    }

    public void setAudios_duration(long audios_duration) {
        this.audios_duration = audios_duration;
    }

    public void setAudios_src(String audios_src) {
        this.audios_src = audios_src;
    }

    public void setBaby_describe(String baby_describe) {
        this.baby_describe = baby_describe;
    }

    public void setCompare(String compare) {
        this.compare = compare;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDiary_id(String diary_id) {
        this.diary_id = diary_id;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setGrowth_id(int growth_id) {
        this.growth_id = growth_id;
    }

    public void setHead_circum_ference(float head_circum_ference) {
        this.head_circum_ference = head_circum_ference;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setIndication(String indication) {
        this.indication = indication;
    }

    public void setJournal_id(int journal_id) {
        this.journal_id = journal_id;
    }

    public void setLoad_status(int load_status) {
        this.load_status = load_status;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setReference_table(String reference_table) {
        this.reference_table = reference_table;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThumb_images(String thumb_images) {
        this.thumb_images = thumb_images;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUser_role(int user_role) {
        this.user_role = user_role;
    }

    public void setVideos_duration(long videos_duration) {
        this.videos_duration = videos_duration;
    }

    public void setVideos_src(String videos_src) {
        this.videos_src = videos_src;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    /**
     * Declared after the methods but otherwise a normal instance field, so the Parcel code carries
     * it as the 27th value.
     */
    private String compare;

}
