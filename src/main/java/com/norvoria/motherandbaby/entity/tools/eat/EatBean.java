/*
 * Mutable record of 21 fields (ids, counts, int flags and text) that writeToParcel flattens into
 * an Android Parcel and that the Parcel constructor, reached through CREATOR, rebuilds. A Parcel
 * carries values by position, not by name, so the writer and the reader must handle every field in
 * one shared order and with matching types. Apart from that, each field has a plain getter and
 * setter with no checks.
 */
package com.norvoria.motherandbaby.entity.tools.eat;

import android.os.Parcel;
import android.os.Parcelable;

public class EatBean implements Parcelable {
    private long category_id;
    private long food_id;
    private String food_name;
    /**
     * A single String here, unlike the list of strings that DeliveryBean keeps under the same
     * name.
     */
    private String images_src;
    private int pregnancy_flag;
    private String pregnancy_content;
    private int puerperal_flag;
    private String puerperal_content;
    private int lactation_flag;
    private String lactation_content;
    private int baby_flag;
    private String baby_content;
    private String baby_taboo;
    private int read_flag;
    private String conflict;
    private String tips;
    private int share_count;
    private int favorite_count;
    private int favorite_flag;
    private String alias;
    private String describe;

    /**
     * The only constructor, so there is no no-argument form; it reads the fields in exactly the
     * order writeToParcel writes them. If, for example, tips were read before conflict, each would
     * receive the other's text, and a long read where an int was written would shift every later
     * value.
     */
    protected EatBean(Parcel in) {
        category_id = in.readLong();
        food_id = in.readLong();
        food_name = in.readString();
        images_src = in.readString();
        pregnancy_flag = in.readInt();
        pregnancy_content = in.readString();
        puerperal_flag = in.readInt();
        puerperal_content = in.readString();
        lactation_flag = in.readInt();
        lactation_content = in.readString();
        baby_flag = in.readInt();
        baby_content = in.readString();
        // baby_taboo has no int in front of it, which breaks the flag-then-content pattern of the
        // fields before it; writeToParcel keeps the same break, so both sides stay aligned.
        baby_taboo = in.readString();
        read_flag = in.readInt();
        conflict = in.readString();
        tips = in.readString();
        share_count = in.readInt();
        favorite_count = in.readInt();
        favorite_flag = in.readInt();
        alias = in.readString();
        describe = in.readString();
    }

    public String getAlias() {
        return alias;
    }

    public String getBaby_content() {
        return baby_content;
    }

    public int getBaby_flag() {
        return baby_flag;
    }

    public String getBaby_taboo() {
        return baby_taboo;
    }

    public long getCategory_id() {
        return category_id;
    }

    public String getConflict() {
        return conflict;
    }

    public String getDescribe() {
        return describe;
    }

    public int getFavorite_count() {
        return favorite_count;
    }

    public int getFavorite_flag() {
        return favorite_flag;
    }

    public long getFood_id() {
        return food_id;
    }

    public String getFood_name() {
        return food_name;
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

    public int getShare_count() {
        return share_count;
    }

    public String getTips() {
        return tips;
    }

    public void setAlias(String alias) {
        this.alias = alias;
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

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public void setConflict(String conflict) {
        this.conflict = conflict;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setFavorite_count(int favorite_count) {
        this.favorite_count = favorite_count;
    }

    public void setFavorite_flag(int favorite_flag) {
        this.favorite_flag = favorite_flag;
    }

    public void setFood_id(long food_id) {
        this.food_id = food_id;
    }

    public void setFood_name(String food_name) {
        this.food_name = food_name;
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

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Returns 0 because the flattened form holds only longs, ints and strings and no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. A field added to the class must be written here and read in
     * the constructor at the same position, or every value read after it lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(category_id);
        dest.writeLong(food_id);
        // writeString accepts null and readString returns it as null, so unset text fields survive
        // the round trip.
        dest.writeString(food_name);
        dest.writeString(images_src);
        dest.writeInt(pregnancy_flag);
        dest.writeString(pregnancy_content);
        dest.writeInt(puerperal_flag);
        dest.writeString(puerperal_content);
        dest.writeInt(lactation_flag);
        dest.writeString(lactation_content);
        dest.writeInt(baby_flag);
        dest.writeString(baby_content);
        dest.writeString(baby_taboo);
        dest.writeInt(read_flag);
        dest.writeString(conflict);
        dest.writeString(tips);
        dest.writeInt(share_count);
        dest.writeInt(favorite_count);
        dest.writeInt(favorite_flag);
        dest.writeString(alias);
        dest.writeString(describe);
    }

    /**
     * Android looks up this public static final field named CREATOR to rebuild instances from a
     * Parcel, so renaming it or making it non-static would stop unparcelling.
     */
    public static final Creator<EatBean> CREATOR = new Creator<EatBean>() {
        @Override
        public EatBean createFromParcel(Parcel in) {
            return new EatBean(in);
        }

        @Override
        public EatBean[] newArray(int size) {
            return new EatBean[size];
        }
    };
}
