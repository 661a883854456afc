/*
 * Holds staff-related display data: real name, nickname, staff and info ids, avatar, three int
 * counts, a float applause_rate, exclusive_flag, talent, autograph, a list of CardTag items and a
 * list of image source strings. It is a Parcelable whose protected constructor reads fields in
 * exactly the order writeToParcel writes them, with CREATOR linking the two. The CardTag list
 * depends on CardTag.CREATOR to rebuild its items.
 */
package com.norvoria.motherandbaby.entity.club;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DieBean implements Parcelable{

    private String real_name;
    private String nickname;
    private long staff_id;
    private long info_id;
    private String avatar_src;
    private int flower_total;
    private int service_count;
    private int review_count;
    /**
     * A float that travels through writeFloat and readFloat, so it keeps float precision; the
     * class places no range on it.
     */
    private float applause_rate;
    private int exclusive_flag;
    private String talent;
    private String autograph;
    /**
     * Written with writeTypedList and rebuilt through CardTag.CREATOR, so CardTag must itself be
     * Parcelable and expose a matching CREATOR.
     */
    private List<CardTag> talent_tag =new ArrayList<>();
    private List<String> show_images_src = new ArrayList<>();

    /**
     * Reads scalars first, then the typed list, then the string list, matching writeToParcel one
     * for one; a skipped read would shift the remaining fields.
     */
    protected DieBean(Parcel in) {
        real_name = in.readString();
        nickname = in.readString();
        staff_id = in.readLong();
        info_id = in.readLong();
        avatar_src = in.readString();
        flower_total = in.readInt();
        service_count = in.readInt();
        review_count = in.readInt();
        applause_rate = in.readFloat();
        exclusive_flag = in.readInt();
        talent = in.readString();
        autograph = in.readString();
        // createTypedArrayList reads a count and then builds each CardTag through its CREATOR; a
        // null list that was written comes back as null and replaces the empty default.
        talent_tag = in.createTypedArrayList(CardTag.CREATOR);
        show_images_src = in.createStringArrayList();
    }

    /**
     * Accessors return the stored values, and the two list getters hand out the live lists, so
     * changes a caller makes to them show up in this object.
     */
    public float getApplause_rate() {
        return applause_rate;
    }

    public String getAutograph() {
        return autograph;
    }

    public String getAvatar_src() {
        return avatar_src;
    }

    public int getExclusive_flag() {
        return exclusive_flag;
    }

    public int getFlower_total() {
        return flower_total;
    }

    public long getInfo_id() {
        return info_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getReal_name() {
        return real_name;
    }

    public int getReview_count() {
        return review_count;
    }

    public int getService_count() {
        return service_count;
    }

    public List<String> getShow_images_src() {
        return show_images_src;
    }

    public long getStaff_id() {
        return staff_id;
    }

    public String getTalent() {
        return talent;
    }

    public List<CardTag> getTalent_tag() {
        return talent_tag;
    }

    public void setApplause_rate(float applause_rate) {
        this.applause_rate = applause_rate;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public void setAvatar_src(String avatar_src) {
        this.avatar_src = avatar_src;
    }

    public void setExclusive_flag(int exclusive_flag) {
        this.exclusive_flag = exclusive_flag;
    }

    public void setFlower_total(int flower_total) {
        this.flower_total = flower_total;
    }

    public void setInfo_id(long info_id) {
        this.info_id = info_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setReview_count(int review_count) {
        this.review_count = review_count;
    }

    public void setService_count(int service_count) {
        this.service_count = service_count;
    }

    public void setShow_images_src(List<String> show_images_src) {
        this.show_images_src = show_images_src;
    }

    public void setStaff_id(long staff_id) {
        this.staff_id = staff_id;
    }

    public void setTalent(String talent) {
        this.talent = talent;
    }

    /**
     * Accepts any list, null included; a null list is later written as a null list and unparcels
     * as null.
     */
    public void setTalent_tag(List<CardTag> talent_tag) {
        this.talent_tag = talent_tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 14 values in constructor order. For example, staff_id 12 and info_id 34 go out as two
     * longs right after nickname and are read back in that same slot, and the two lists come last,
     * the typed list before the string list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(real_name);
        dest.writeString(nickname);
        dest.writeLong(staff_id);
        dest.writeLong(info_id);
        dest.writeString(avatar_src);
        dest.writeInt(flower_total);
        dest.writeInt(service_count);
        dest.writeInt(review_count);
        dest.writeFloat(applause_rate);
        dest.writeInt(exclusive_flag);
        dest.writeString(talent);
        dest.writeString(autograph);
        dest.writeTypedList(talent_tag);
        dest.writeStringList(show_images_src);
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray returns an array of nulls of
     * the given size.
     */
    public static final Creator<DieBean> CREATOR = new Creator<DieBean>() {
        @Override
        public DieBean createFromParcel(Parcel in) {
            return new DieBean(in);
        }

        @Override
        public DieBean[] newArray(int size) {
            return new DieBean[size];
        }
    };
}
