/*
 * Holds one baby or pregnancy profile: ids, a nickname, a stage, an avatar path, flags, blood type
 * and sex, due_date, birthday and menstrual_date as longs while birth_datetime is a String, weight
 * and height as floats, growth texts, menstrual length and cycle, and relation, record-count and
 * manager values. It implements Parcelable for passing between Android components and Serializable
 * with a fixed serialVersionUID of 1. No method computes anything; every value is set from outside
 * through a setter or restored from a Parcel. writeToParcel and the Parcel constructor must agree
 * on one order of twenty-eight fields.
 */
package com.norvoria.motherandbaby.entity.personal;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BabyInfo implements Parcelable,Serializable {

    /**
     * baby_id : 0
     * period_id : 0
     * nickname : string
     * stage : 0
     * avatar_src : string
     * home_flag : 0
     * blood_type : 0
     * sex : 0
     * birth_datetime : string
     * due_date : 0
     * birthday : 0
     * weight : 0
     * height : 0
     * growth_weight : string
     * growth_height : string
     * menstrual_date : 0
     * menstrual_days : 0
     * menstrual_cycle : 0
     * age : string
     * status : string
     * ranking : string
     * images_src : string
     * baby_growth : string
     * code : string
     * mother_variation : string
     * relation_id : 0
     * record_count : 0
     * manager_flag : 0
     */

    private long baby_id;
    /**
     * period_id and baby_id are separate longs; nothing here links one to the other.
     */
    private long period_id;
    private String nickname;
    private int stage;
    private String avatar_src;
    private int home_flag;
    private int blood_type;
    private int sex;
    /**
     * A String, unlike birthday and due_date, which are longs; these are stored separately and
     * nothing here keeps them in step.
     */
    private String birth_datetime;
    private long due_date;
    private long birthday;
    /**
     * Held as a float, so a value such as 3.3 is stored only approximately; Parcel carries the
     * float bits unchanged.
     */
    private float weight;
    private float height;
    /**
     * Growth values are held as text, separate from the numeric weight and height above, and no
     * method converts between the two.
     */
    private String growth_weight;
    private String growth_height;
    private long menstrual_date;
    private int menstrual_days;
    private int menstrual_cycle;
    /**
     * Stored as the given text; it is not computed from birthday or birth_datetime.
     */
    private String age;
    private String status;
    private String ranking;
    private String images_src;
    private String baby_growth;
    private String code;
    private String mother_variation;
    private int relation_id;
    private int record_count;
    /**
     * Like home_flag, this is a plain int; nothing here restricts its values.
     */
    private int manager_flag;

    /**
     * Declared explicitly because the class also has a Parcel constructor, so Java would not
     * generate a default one; it leaves ids and counts at 0 and strings null.
     */
    public BabyInfo() {
    }

    public String getAge() {
        return age;
    }

    public String getAvatar_src() {
        return avatar_src;
    }

    public String getBaby_growth() {
        return baby_growth;
    }

    public long getBaby_id() {
        return baby_id;
    }

    public String getBirth_datetime() {
        return birth_datetime;
    }

    public long getBirthday() {
        return birthday;
    }

    public int getBlood_type() {
        return blood_type;
    }

    public String getCode() {
        return code;
    }

    public long getDue_date() {
        return due_date;
    }

    public String getGrowth_height() {
        return growth_height;
    }

    public String getGrowth_weight() {
        return growth_weight;
    }

    public float getHeight() {
        return height;
    }

    public int getHome_flag() {
        return home_flag;
    }

    public String getImages_src() {
        return images_src;
    }

    public int getManager_flag() {
        return manager_flag;
    }

    public int getMenstrual_cycle() {
        return menstrual_cycle;
    }

    public long getMenstrual_date() {
        return menstrual_date;
    }

    public int getMenstrual_days() {
        return menstrual_days;
    }

    public String getMother_variation() {
        return mother_variation;
    }

    public String getNickname() {
        return nickname;
    }

    public long getPeriod_id() {
        return period_id;
    }

    public String getRanking() {
        return ranking;
    }

    public int getRecord_count() {
        return record_count;
    }

    public int getRelation_id() {
        return relation_id;
    }

    public int getSex() {
        return sex;
    }

    public int getStage() {
        return stage;
    }

    public String getStatus() {
        return status;
    }

    public float getWeight() {
        return weight;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAvatar_src(String avatar_src) {
        this.avatar_src = avatar_src;
    }

    public void setBaby_growth(String baby_growth) {
        this.baby_growth = baby_growth;
    }

    public void setBaby_id(long baby_id) {
        this.baby_id = baby_id;
    }

    public void setBirth_datetime(String birth_datetime) {
        this.birth_datetime = birth_datetime;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setBlood_type(int blood_type) {
        this.blood_type = blood_type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDue_date(long due_date) {
        this.due_date = due_date;
    }

    public void setGrowth_height(String growth_height) {
        this.growth_height = growth_height;
    }

    public void setGrowth_weight(String growth_weight) {
        this.growth_weight = growth_weight;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setHome_flag(int home_flag) {
        this.home_flag = home_flag;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setManager_flag(int manager_flag) {
        this.manager_flag = manager_flag;
    }

    public void setMenstrual_cycle(int menstrual_cycle) {
        this.menstrual_cycle = menstrual_cycle;
    }

    public void setMenstrual_date(long menstrual_date) {
        this.menstrual_date = menstrual_date;
    }

    public void setMenstrual_days(int menstrual_days) {
        this.menstrual_days = menstrual_days;
    }

    public void setMother_variation(String mother_variation) {
        this.mother_variation = mother_variation;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPeriod_id(long period_id) {
        this.period_id = period_id;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setRecord_count(int record_count) {
        this.record_count = record_count;
    }

    public void setRelation_id(int relation_id) {
        this.relation_id = relation_id;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel layout is two longs, a string, an int, a string, three ints, a string, two
        // longs, two floats, two strings, a long, two ints, seven strings and three ints. The
        // Parcel constructor must follow it step for step.
        dest.writeLong(this.baby_id);
        dest.writeLong(this.period_id);
        dest.writeString(this.nickname);
        dest.writeInt(this.stage);
        dest.writeString(this.avatar_src);
        dest.writeInt(this.home_flag);
        dest.writeInt(this.blood_type);
        dest.writeInt(this.sex);
        dest.writeString(this.birth_datetime);
        dest.writeLong(this.due_date);
        dest.writeLong(this.birthday);
        // Floats are written with writeFloat; reading one with readInt would take the same bits as
        // an int, so each type, and not only each position, must match.
        dest.writeFloat(this.weight);
        dest.writeFloat(this.height);
        dest.writeString(this.growth_weight);
        dest.writeString(this.growth_height);
        dest.writeLong(this.menstrual_date);
        dest.writeInt(this.menstrual_days);
        dest.writeInt(this.menstrual_cycle);
        dest.writeString(this.age);
        dest.writeString(this.status);
        dest.writeString(this.ranking);
        dest.writeString(this.images_src);
        dest.writeString(this.baby_growth);
        dest.writeString(this.code);
        dest.writeString(this.mother_variation);
        dest.writeInt(this.relation_id);
        dest.writeInt(this.record_count);
        dest.writeInt(this.manager_flag);
    }

    /**
     * Reads the twenty-eight values back in writeToParcel's order; a new field has to be inserted
     * at the same position in both methods.
     */
    protected BabyInfo(Parcel in) {
        this.baby_id = in.readLong();
        this.period_id = in.readLong();
        this.nickname = in.readString();
        this.stage = in.readInt();
        this.avatar_src = in.readString();
        this.home_flag = in.readInt();
        this.blood_type = in.readInt();
        this.sex = in.readInt();
        this.birth_datetime = in.readString();
        this.due_date = in.readLong();
        this.birthday = in.readLong();
        this.weight = in.readFloat();
        this.height = in.readFloat();
        this.growth_weight = in.readString();
        this.growth_height = in.readString();
        this.menstrual_date = in.readLong();
        this.menstrual_days = in.readInt();
        this.menstrual_cycle = in.readInt();
        this.age = in.readString();
        this.status = in.readString();
        this.ranking = in.readString();
        this.images_src = in.readString();
        this.baby_growth = in.readString();
        this.code = in.readString();
        this.mother_variation = in.readString();
        this.relation_id = in.readInt();
        this.record_count = in.readInt();
        this.manager_flag = in.readInt();
    }

    /**
     * Returns the literal 1L rather than reading serialVersionUID, so the two agree only while
     * both say 1.
     */
    public static long getSerialVersionUID() {
        return 1L;
    }

    /**
     * Android reads this field by name to rebuild BabyInfo objects from a Parcel.
     */
    public static final Creator<BabyInfo> CREATOR = new Creator<BabyInfo>() {
        @Override
        public BabyInfo createFromParcel(Parcel source) {
            return new BabyInfo(source);
        }

        @Override
        public BabyInfo[] newArray(int size) {
            return new BabyInfo[size];
        }
    };
    /**
     * Fixed at 1 so Java serialization accepts streams written by builds with added or removed
     * fields instead of failing on a mismatch of computed ids; a field that is missing from a
     * stream keeps its default value.
     */
    private static final long serialVersionUID = 1L;
}
