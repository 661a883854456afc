/*
 * Carries a member's profile as a plain Java-serializable bean: identity and contact data, dates,
 * region codes, balances, social counts, flags and a nested baby record. It has no logic beyond
 * one getter and setter per field and relies on the implicit no-argument constructor, so a fresh
 * instance holds zero for every number and null for every string and for baby. Java serialization
 * writes all these non-transient fields, including baby, and restores them without running any
 * constructor of this class.
 */
package com.norvoria.motherandbaby.entity.personal;

import java.io.Serializable;

public class PersonalInfo implements Serializable {
    /**
     * Kept as a long; assigning it to an int elsewhere would truncate ids above Integer.MAX_VALUE.
     */
    private long member_id;
    private String mobile;
    /**
     * birthday, due_date and menstrual_date are all stored as long values with no conversion or
     * validation, so any unit convention belongs to the code that sets them.
     */
    private long birthday;
    private long due_date;
    private long menstrual_date;
    /**
     * Cycle and day counts are plain ints with no range check; zero is both the default and a
     * value a caller could set.
     */
    private int menstrual_cycle;
    private int menstrual_days;
    /**
     * Region codes are int here but String in ReceivingAddress, so moving a code between the two
     * needs an explicit conversion, and a non-numeric string there has no int form here.
     */
    private int province_code;
    private int city_code;
    private int county_code;
    private String address;
    /**
     * currency, amount, min_amount and max_amount are float, so decimals such as 0.1 are held only
     * approximately and sums can drift; nothing here checks that min_amount is at most max_amount.
     */
    private float currency;
    /**
     * Flag fields are plain ints: any value is accepted, and an unset flag reads as 0.
     */
    private int wechat_flag;
    private int sex;
    private String avatar_src;
    private String nickname;
    private int grade_id;
    /**
     * points is an int here, while Transactions keeps its points as a float, so a value copied
     * from there loses any fraction.
     */
    private int points;
    private float amount;
    private float min_amount;
    private float max_amount;
    private int password_flag;//支付密码标识
    private int follow_count;//	关注数量
    private int follower_count;//		粉丝数量
    private int flower_total;//		被赠送鲜花总数
    private int stage;//阶段码
    private String invitation_code;//	邀请码
    private String bind_invitation_code;//	绑定邀请码
    private long solution_id;//	使用方案ID
    private long store_id;//		绑定门店ID
    private long staff_id;//			绑定客服ID
    private int baby_add_pregnant_flag;
    private int baby_add_flag;//	宝宝状态
    private int baby_count;
    private int pelvic_floor_muscle_flag;//	盆底肌评测标识符 0未完成 1已完成
    private int report_flag;//	是否有宝宝测评报告  0没有 1有
    /**
     * Unlike the int flags around it, member_state is a String, so its default when never set is
     * null rather than 0.
     */
    private String member_state;//			会员状态
    /**
     * Serialization writes baby as part of this object graph, so when it is non-null its class
     * must be serializable or writeObject throws NotSerializableException.
     */
    private BabyInfo baby;

    public String getAddress() {
        return address;
    }

    public float getAmount() {
        return amount;
    }

    public String getAvatar_src() {
        return avatar_src;
    }

    /**
     * Returns the stored reference itself, so changes a caller makes to the returned BabyInfo are
     * visible through this object.
     */
    public BabyInfo getBaby() {
        return baby;
    }

    public int getBaby_add_flag() {
        return baby_add_flag;
    }

    public int getBaby_add_pregnant_flag() {
        return baby_add_pregnant_flag;
    }

    public int getBaby_count() {
        return baby_count;
    }

    public String getBind_invitation_code() {
        return bind_invitation_code;
    }

    public long getBirthday() {
        return birthday;
    }

    public int getCity_code() {
        return city_code;
    }

    public int getCounty_code() {
        return county_code;
    }

    public float getCurrency() {
        return currency;
    }

    public long getDue_date() {
        return due_date;
    }

    public int getFlower_total() {
        return flower_total;
    }

    public int getFollow_count() {
        return follow_count;
    }

    public int getFollower_count() {
        return follower_count;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public float getMax_amount() {
        return max_amount;
    }

    public long getMember_id() {
        return member_id;
    }

    public String getMember_state() {
        return member_state;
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

    public float getMin_amount() {
        return min_amount;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPassword_flag() {
        return password_flag;
    }

    public int getPelvic_floor_muscle_flag() {
        return pelvic_floor_muscle_flag;
    }

    public int getPoints() {
        return points;
    }

    public int getProvince_code() {
        return province_code;
    }

    public int getReport_flag() {
        return report_flag;
    }

    public int getSex() {
        return sex;
    }

    public long getSolution_id() {
        return solution_id;
    }

    public long getStaff_id() {
        return staff_id;
    }

    public int getStage() {
        return stage;
    }

    public long getStore_id() {
        return store_id;
    }

    public int getWechat_flag() {
        return wechat_flag;
    }

    /**
     * Setters accept any value, including null for the String fields, and do no checking.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setAvatar_src(String avatar_src) {
        this.avatar_src = avatar_src;
    }

    /**
     * Stores the given reference without copying; passing null clears baby.
     */
    public void setBaby(BabyInfo baby) {
        this.baby = baby;
    }

    public void setBaby_add_flag(int baby_add_flag) {
        this.baby_add_flag = baby_add_flag;
    }

    public void setBaby_add_pregnant_flag(int baby_add_pregnant_flag) {
        this.baby_add_pregnant_flag = baby_add_pregnant_flag;
    }

    public void setBaby_count(int baby_count) {
        this.baby_count = baby_count;
    }

    public void setBind_invitation_code(String bind_invitation_code) {
        this.bind_invitation_code = bind_invitation_code;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setCity_code(int city_code) {
        this.city_code = city_code;
    }

    public void setCounty_code(int county_code) {
        this.county_code = county_code;
    }

    public void setCurrency(float currency) {
        this.currency = currency;
    }

    public void setDue_date(long due_date) {
        this.due_date = due_date;
    }

    public void setFlower_total(int flower_total) {
        this.flower_total = flower_total;
    }

    public void setFollow_count(int follow_count) {
        this.follow_count = follow_count;
    }

    public void setFollower_count(int follower_count) {
        this.follower_count = follower_count;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public void setMax_amount(float max_amount) {
        this.max_amount = max_amount;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public void setMember_state(String member_state) {
        this.member_state = member_state;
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

    public void setMin_amount(float min_amount) {
        this.min_amount = min_amount;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPassword_flag(int password_flag) {
        this.password_flag = password_flag;
    }

    public void setPelvic_floor_muscle_flag(int pelvic_floor_muscle_flag) {
        this.pelvic_floor_muscle_flag = pelvic_floor_muscle_flag;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setProvince_code(int province_code) {
        this.province_code = province_code;
    }

    public void setReport_flag(int report_flag) {
        this.report_flag = report_flag;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSolution_id(long solution_id) {
        this.solution_id = solution_id;
    }

    public void setStaff_id(long staff_id) {
        this.staff_id = staff_id;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setStore_id(long store_id) {
        this.store_id = store_id;
    }

    public void setWechat_flag(int wechat_flag) {
        this.wechat_flag = wechat_flag;
    }
}
