/*
 * Carries one behavior entry within a category: ids and names, an image source, four int flags
 * paired with four content texts for the pregnancy, puerperal, lactation and baby stages, a taboo
 * text, tips, read and favorite flags, and share and favorite counts. Its only logic is Parcelable
 * support, where writeToParcel flattens the twenty fields in a fixed order and the protected
 * constructor reads them back in that same order through CREATOR. Any field that is added, removed
 * or retyped must change at the same position in both methods. Parcel stores no field names, so a
 * mismatch shifts every later value.
 */
package com.norvoria.motherandbaby.entity.tools.naydo;

import android.os.Parcel;
import android.os.Parcelable;

public class DoBehaviors implements Parcelable {

    private long category_id;
    private String category_name;
    private long behavior_id;
    private String behavior_name;
    private String images_src;
    /**
     * The stage flags are plain ints with no range check here, and each is set and read separately
     * from its matching content string.
     */
    private int pregnancy_flag;
    private int puerperal_flag;
    private int lactation_flag;
    private int baby_flag;
    private String baby_taboo;
    private int read_flag;
    private int favorite_flag;
    private String describe;
    private String pregnancy_content;
    private String puerperal_content;
    private String lactation_content;
    private String baby_content;
    private String tips;
    /**
     * Both counts are longs and travel with writeLong and readLong, so they keep their full range
     * across a Parcel; the flags travel as ints.
     */
    private long share_count;
    private long favorite_count;

    public String getBaby_content() {
        return baby_content;
    }

    public int getBaby_flag() {
        return baby_flag;
    }

    public String getBaby_taboo() {
        return baby_taboo;
    }

    public long getBehavior_id() {
        return behavior_id;
    }

    public String getBehavior_name() {
        return behavior_name;
    }

    public long getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getDescribe() {
        return describe;
    }

    public long getFavorite_count() {
        return favorite_count;
    }

    public int getFavorite_flag() {
        return favorite_flag;
    }

    public String getImages_src() {
        return images_src;
    }

    public String getLactation_content() {
        return lactation_content;
    }

    public int getLactation_flag() {
        return lactation_flag;
    }

    public String getPregnancy_content() {
        return pregnancy_content;
    }

    public int getPregnancy_flag() {
        return pregnancy_flag;
    }

    public String getPuerperal_content() {
        return puerperal_content;
    }

    public int getPuerperal_flag() {
        return puerperal_flag;
    }

    public int getRead_flag() {
        return read_flag;
    }

    public long getShare_count() {
        return share_count;
    }

    public String getTips() {
        return tips;
    }

    public void setBaby_content(String baby_content) {
        this.baby_content = baby_content;
    }

    public void setBaby_flag(int baby_flag) {
        this.baby_flag = baby_flag;
    }

    public void setBaby_taboo(String baby_taboo) {
        this.baby_taboo = baby_taboo;
    }

    public void setBehavior_id(long behavior_id) {
        this.behavior_id = behavior_id;
    }

    public void setBehavior_name(String behavior_name) {
        this.behavior_name = behavior_name;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setFavorite_count(long favorite_count) {
        this.favorite_count = favorite_count;
    }

    public void setFavorite_flag(int favorite_flag) {
        this.favorite_flag = favorite_flag;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setLactation_content(String lactation_content) {
        this.lactation_content = lactation_content;
    }

    public void setLactation_flag(int lactation_flag) {
        this.lactation_flag = lactation_flag;
    }

    public void setPregnancy_content(String pregnancy_content) {
        this.pregnancy_content = pregnancy_content;
    }

    public void setPregnancy_flag(int pregnancy_flag) {
        this.pregnancy_flag = pregnancy_flag;
    }

    public void setPuerperal_content(String puerperal_content) {
        this.puerperal_content = puerperal_content;
    }

    public void setPuerperal_flag(int puerperal_flag) {
        this.puerperal_flag = puerperal_flag;
    }

    public void setRead_flag(int read_flag) {
        this.read_flag = read_flag;
    }

    public void setShare_count(long share_count) {
        this.share_count = share_count;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }


    /**
     * Android calls this to rebuild a DoBehaviors from a Parcel and to allocate arrays of them;
     * createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Parcelable.Creator<DoBehaviors> CREATOR = new Parcelable.Creator<DoBehaviors>() {
        @Override
        public DoBehaviors createFromParcel(Parcel source) {
            return new DoBehaviors(source);
        }

        @Override
        public DoBehaviors[] newArray(int size) {
            return new DoBehaviors[size];
        }
    };

    /**
     * Reads strictly in writeToParcel's order, which is not declaration order. For example,
     * favorite_flag is declared before describe but is the last value on both sides.
     */
    protected DoBehaviors(Parcel source) {
        category_id = source.readLong();
        category_name = source.readString();
        behavior_id = source.readLong();
        behavior_name =source.readString();
        images_src = source.readString();
        // These four readInt calls map to pregnancy, puerperal, lactation and baby in turn;
        // swapping two would exchange their values without any error.
        pregnancy_flag = source.readInt();
        puerperal_flag = source.readInt();
        lactation_flag = source.readInt();
        baby_flag = source.readInt();
        // baby_taboo sits between baby_flag and read_flag in the stream; a string written as null
        // comes back as null from readString.
        baby_taboo = source.readString();
        read_flag = source.readInt();
        describe =source.readString();
        pregnancy_content =source.readString();
        puerperal_content = source.readString();
        lactation_content = source.readString();
        baby_content = source.readString();
        tips = source.readString();
        // Read as longs to match writeLong; reading either as an int would misalign favorite_flag
        // after it.
        share_count = source.readLong();
        favorite_count = source.readLong();
        favorite_flag = source.readInt();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four longs, six ints and ten strings; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(category_id);
        dest.writeString(category_name);
        dest.writeLong(behavior_id);
        dest.writeString(behavior_name);
        dest.writeString(images_src);
        dest.writeInt(pregnancy_flag);
        dest.writeInt(puerperal_flag);
        dest.writeInt(lactation_flag);
        dest.writeInt(baby_flag);
        dest.writeString(baby_taboo);
        dest.writeInt(read_flag);
        dest.writeString(describe);
        dest.writeString(pregnancy_content);
        dest.writeString(puerperal_content);
        dest.writeString(lactation_content);
        dest.writeString(baby_content);
        dest.writeString(tips);
        dest.writeLong(share_count);
        dest.writeLong(favorite_count);
        // Written last, matching the final readInt in the constructor.
        dest.writeInt(favorite_flag);
    }
}
