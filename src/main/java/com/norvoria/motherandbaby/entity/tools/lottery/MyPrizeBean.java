/*
 * Holds one prize record: contact strings, an award name and image source, a nested award list,
 * three int codes, a record id, a trade number and three long time values. It is a plain bean
 * without Parcel support. Every field is stored exactly as set, with no validation, defaults or
 * conversions except the empty award list.
 */
package com.norvoria.motherandbaby.entity.tools.lottery;

import java.util.ArrayList;
import java.util.List;

public class MyPrizeBean {
    private String address;
    /**
     * Starts empty so a record with no nested awards still returns a usable list. setAward_list
     * can replace it with null.
     */
    private List<AwardListBean> award_list = new ArrayList<>();
    private String award_name;
    private int category;
    /**
     * created_time, end_time and validity_time are longs stored as given. This class does no unit
     * conversion and no comparison between them.
     */
    private long created_time;
    private long end_time;
    private String image_src;
    private String mobile;
    private String name;
    /**
     * Stored as a raw int. No constants or checks here limit its range, and the same holds for
     * state and category.
     */
    private int received_flag;
    private long record_id;
    private int state;
    private String trade_no;
    private long validity_time;

    public String getAddress() {
        return address;
    }

    public List<AwardListBean> getAward_list() {
        return award_list;
    }

    public String getAward_name() {
        return award_name;
    }

    public int getCategory() {
        return category;
    }

    public long getCreated_time() {
        return created_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getImage_src() {
        return image_src;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public int getReceived_flag() {
        return received_flag;
    }

    public long getRecord_id() {
        return record_id;
    }

    public int getState() {
        return state;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public long getValidity_time() {
        return validity_time;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAward_list(List<AwardListBean> award_list) {
        this.award_list = award_list;
    }

    public void setAward_name(String award_name) {
        this.award_name = award_name;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setImage_src(String image_src) {
        this.image_src = image_src;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReceived_flag(int received_flag) {
        this.received_flag = received_flag;
    }

    public void setRecord_id(long record_id) {
        this.record_id = record_id;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public void setValidity_time(long validity_time) {
        this.validity_time = validity_time;
    }
}
