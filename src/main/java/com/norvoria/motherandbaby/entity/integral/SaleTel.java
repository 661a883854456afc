/*
 * Holds a single telephone number string for the points mall, with a plain getter and setter.
 */
package com.norvoria.motherandbaby.entity.integral;

/**
 * 积分商城
 */

public class SaleTel {

    private String telphone;

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }
}
