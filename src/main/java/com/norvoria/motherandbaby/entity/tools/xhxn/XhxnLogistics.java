/*
 * Plain holder for shipping details: several courier-related strings, an int delivery_type, a
 * String status, a destination address with region and province, city and county codes, and a list
 * of LogisticsList entries. It does not implement Parcelable, so it cannot be put into a Bundle or
 * Intent through the Parcelable path. All state is set and read through getters and setters.
 */
package com.norvoria.motherandbaby.entity.tools.xhxn;

import com.norvoria.motherandbaby.entity.integral.LogisticsList;

import java.util.ArrayList;
import java.util.List;

public class XhxnLogistics {

    /**
     * com and company are separate String fields with their own accessors, and nothing here keeps
     * them in step.
     */
    private String com;
    private String address;
    private String city_code;
    private String region;
    private String bill_no;
    private String county_code;
    private String company;
    private String province_code;
    /**
     * delivery_type is an int while status is a String; the class converts neither, and any int is
     * accepted.
     */
    private int delivery_type;
    private String deliver;
    private String status;
    private String telephone;
    /**
     * Starts empty rather than null, so getList returns a non-null list unless setList has been
     * given null.
     */
    private List<LogisticsList> list = new ArrayList<>();

    public String getAddress() {
        return address;
    }

    public String getBill_no() {
        return bill_no;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCom() {
        return com;
    }

    public String getCompany() {
        return company;
    }

    public String getCounty_code() {
        return county_code;
    }

    public String getDeliver() {
        return deliver;
    }

    public int getDelivery_type() {
        return delivery_type;
    }

    /**
     * Returns the live list, so changes made by the caller alter this object's state.
     */
    public List<LogisticsList> getList() {
        return list;
    }

    public String getProvince_code() {
        return province_code;
    }

    public String getRegion() {
        return region;
    }

    public String getStatus() {
        return status;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBill_no(String bill_no) {
        this.bill_no = bill_no;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setCom(String com) {
        this.com = com;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCounty_code(String county_code) {
        this.county_code = county_code;
    }

    public void setDeliver(String deliver) {
        this.deliver = deliver;
    }

    public void setDelivery_type(int delivery_type) {
        this.delivery_type = delivery_type;
    }

    /**
     * Stores the caller's reference directly, so both sides share one list afterwards.
     */
    public void setList(List<LogisticsList> list) {
        this.list = list;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
