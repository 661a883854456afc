/*
 * Holds one voting activity: ids, state and type codes, image and color strings for its home and
 * ranking pages, counters, a vote limit and remaining votes, the user's participation flag and id,
 * and start and end times. It travels through an Android Parcel, written by writeToParcel and
 * rebuilt through CREATOR by the protected Parcel constructor, the class's only constructor. The
 * parcel order is not the field order: activity_type is declared last but written second. Those
 * two methods must therefore change together. Getters and setters pass each field through
 * unchanged.
 */
package com.norvoria.motherandbaby.entity.club;

import android.os.Parcel;
import android.os.Parcelable;

public class VoteActionBean implements Parcelable {
    /**
     * 活动id
     */
    private long activity_id;
    /**
     * 活动状态
     */
    private int activity_state;
    /**
     * 图片地址
     */
    private String images_src;
    /**
     * 海报图片地址
     */
    private String poster_images_src;
    /**
     * 参与人数
     */
    private int participation_count;
    /**
     * 访客量
     */
    private int visitor_count;
    /**
     * 投票数
     */
    private int vote_count;
    /**
     * 浏览量
     */
    private int view_count;

    /**
     * 首页色彩搭配：主色调
     */
    private String home_page_color;

    /**
     * 首页色彩搭配：按钮颜色
     */
    private String home_button_color;
    /**
     * 首页色彩搭配：轮廓颜色
     */
    private String home_outline_color;

    /**
     * 按钮图片
     */
    private String button_images_src;
    /**
     * 背景图片
     */
    private String background_images_src;

    /**
     * 排行页色彩搭配：主色调
     */
    private String ranking_page_color;
    /**
     *  规则图片
     */
    private String rule_images_src;
    /**
     * 限制投票数
     */
    private int limit_vote_count;

    /**
     * 是否参加
     */
    private int participation_flag;
    /**
     * 参加表id
     */
    private long participation_id;
    /**
     * 剩余投票数
     */
    private int surplus_vote_count;
    /**
     * 投票开始时间
     */
    private long start_datetime;
    /**
     * 投票结束时间
     */
    private long end_datetime;
    /**
     * 活动名称
     */
    private String activity_name;
    /**
     * 活动类型
     */
    private int activity_type;


    /**
     * Reads 23 values in writeToParcel's order, and types must line up as well as positions.
     * Reading participation_id with readInt instead of readLong would take only part of the long
     * and misplace start_datetime, end_datetime, activity_name and surplus_vote_count after it.
     */
    protected VoteActionBean(Parcel in) {
        activity_id = in.readLong();
        activity_type = in.readInt();
        activity_state = in.readInt();
        images_src = in.readString();
        poster_images_src = in.readString();
        // view_count is read before visitor_count, vote_count and participation_count, matching
        // the write order rather than the declaration order, where view_count comes after them.
        view_count = in.readInt();
        visitor_count = in.readInt();
        vote_count = in.readInt();
        participation_count = in.readInt();
        // Seven strings follow: the three home colors, two image paths, the ranking color and the
        // rule image. Any of them may be null.
        home_page_color = in.readString();
        home_button_color = in.readString();
        home_outline_color = in.readString();
        button_images_src = in.readString();
        background_images_src = in.readString();
        ranking_page_color = in.readString();
        rule_images_src = in.readString();
        limit_vote_count = in.readInt();
        participation_flag = in.readInt();
        participation_id = in.readLong();
        start_datetime = in.readLong();
        end_datetime = in.readLong();
        activity_name = in.readString();
        // surplus_vote_count is the final value, so a new field placed after it here has to be
        // placed after it in writeToParcel as well.
        surplus_vote_count = in.readInt();
    }

    /**
     * Lets Android rebuild a VoteActionBean or allocate an array of them; newArray returns an
     * array of nulls.
     */
    public static final Creator<VoteActionBean> CREATOR = new Creator<VoteActionBean>() {
        @Override
        public VoteActionBean createFromParcel(Parcel in) {
            return new VoteActionBean(in);
        }

        @Override
        public VoteActionBean[] newArray(int size) {
            return new VoteActionBean[size];
        }
    };

    public long getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(long activity_id) {
        this.activity_id = activity_id;
    }

    public int getActivity_state() {
        return activity_state;
    }

    public void setActivity_state(int activity_state) {
        this.activity_state = activity_state;
    }

    public String getImages_src() {
        return images_src;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public String getPoster_images_src() {
        return poster_images_src;
    }

    public void setPoster_images_src(String poster_images_src) {
        this.poster_images_src = poster_images_src;
    }

    public int getParticipation_count() {
        return participation_count;
    }

    public void setParticipation_count(int participation_count) {
        this.participation_count = participation_count;
    }

    public int getVisitor_count() {
        return visitor_count;
    }

    public void setVisitor_count(int visitor_count) {
        this.visitor_count = visitor_count;
    }

    public int getVote_count() {
        return vote_count;
    }

    public void setVote_count(int vote_count) {
        this.vote_count = vote_count;
    }

    /**
     * Colors are returned as the raw strings stored, with no parsing or validation.
     */
    public String getHome_page_color() {
        return home_page_color;
    }

    public void setHome_page_color(String home_page_color) {
        this.home_page_color = home_page_color;
    }

    public String getHome_button_color() {
        return home_button_color;
    }

    public void setHome_button_color(String home_button_color) {
        this.home_button_color = home_button_color;
    }

    public String getHome_outline_color() {
        return home_outline_color;
    }

    public void setHome_outline_color(String home_outline_color) {
        this.home_outline_color = home_outline_color;
    }

    /**
     * Image fields hold strings exactly as given; no URL is built or checked here.
     */
    public String getButton_images_src() {
        return button_images_src;
    }

    public void setButton_images_src(String button_images_src) {
        this.button_images_src = button_images_src;
    }

    public String getBackground_images_src() {
        return background_images_src;
    }

    public void setBackground_images_src(String background_images_src) {
        this.background_images_src = background_images_src;
    }

    public String getRanking_page_color() {
        return ranking_page_color;
    }

    public void setRanking_page_color(String ranking_page_color) {
        this.ranking_page_color = ranking_page_color;
    }

    public String getRule_images_src() {
        return rule_images_src;
    }

    public void setRule_images_src(String rule_images_src) {
        this.rule_images_src = rule_images_src;
    }

    /**
     * The limit and surplus_vote_count are separate fields; nothing here derives one from the
     * other or from vote_count.
     */
    public int getLimit_vote_count() {
        return limit_vote_count;
    }

    public void setLimit_vote_count(int limit_vote_count) {
        this.limit_vote_count = limit_vote_count;
    }

    public int getParticipation_flag() {
        return participation_flag;
    }

    public void setParticipation_flag(int participation_flag) {
        this.participation_flag = participation_flag;
    }

    public long getParticipation_id() {
        return participation_id;
    }

    public void setParticipation_id(long participation_id) {
        this.participation_id = participation_id;
    }

    /**
     * Start and end times are plain longs as stored; nothing here orders them or compares them
     * with the current time.
     */
    public long getStart_datetime() {
        return start_datetime;
    }

    public void setStart_datetime(long start_datetime) {
        this.start_datetime = start_datetime;
    }

    public long getEnd_datetime() {
        return end_datetime;
    }

    public void setEnd_datetime(long end_datetime) {
        this.end_datetime = end_datetime;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public int getSurplus_vote_count() {
        return surplus_vote_count;
    }

    public void setSurplus_vote_count(int surplus_vote_count) {
        this.surplus_vote_count = surplus_vote_count;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor, so no special-object flag is
     * needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout: long id, int type, int state, two strings, four ints, seven strings, two ints,
        // three longs, one string, one int. The constructor reads the same sequence.
        dest.writeLong(activity_id);
        dest.writeInt(activity_type);
        dest.writeInt(activity_state);
        // writeString accepts null, and the matching readString returns null.
        dest.writeString(images_src);
        dest.writeString(poster_images_src);
        dest.writeInt(view_count);
        dest.writeInt(visitor_count);
        dest.writeInt(vote_count);
        dest.writeInt(participation_count);
        dest.writeString(home_page_color);
        dest.writeString(home_button_color);
        dest.writeString(home_outline_color);
        dest.writeString(button_images_src);
        dest.writeString(background_images_src);
        dest.writeString(ranking_page_color);
        dest.writeString(rule_images_src);
        dest.writeInt(limit_vote_count);
        dest.writeInt(participation_flag);
        // participation_id, start_datetime and end_datetime are the only longs after activity_id,
        // and each must stay a readLong on the read side.
        dest.writeLong(participation_id);
        dest.writeLong(start_datetime);
        dest.writeLong(end_datetime);
        dest.writeString(activity_name);
        dest.writeInt(surplus_vote_count);
    }
}
