/*
 * Holds the details of one shipment record: several string fields, an int delivery type and a list
 * of LogisticsList entries. It declares no constructor, so a new instance starts with every string
 * and the list null and delivery_type 0 until the setters fill them.
 */
package com.norvoria.motherandbaby.entity.integral;

import java.util.List;

public class LogisticsDetails {
    private String com;
    private String no;
    private String status;
    private String deliver;
    private String telephone;
    /**
     * Stored and returned as the same reference, so a caller who edits the list obtained from
     * getList changes this object's data. It is null until setList is called.
     */
    private List<LogisticsList> list;
    private String company;
    private int delivery_type;

    public String getCom() {
        return com;
    }

    public String getCompany() {
        return company;
    }

    public String getDeliver() {
        return deliver;
    }

    public int getDelivery_type() {
        return delivery_type;
    }

    public List<LogisticsList> getList() {
        return list;
    }

    public String getNo() {
        return no;
    }

    public String getStatus() {
        return status;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setCom(String com) {
        this.com = com;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDeliver(String deliver) {
        this.deliver = deliver;
    }

    public void setDelivery_type(int delivery_type) {
        this.delivery_type = delivery_type;
    }

    public void setList(List<LogisticsList> list) {
        this.list = list;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
