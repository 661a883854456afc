/*
 * Generic wrapper for every server response: the status code, the message, the typed payload and
 * the total count for list requests. Callers treat rcode 200 as success.
 */
package com.calvatra.framlib.basemvp.basebean;

import java.io.Serializable;

/**
 * 接口返回的统一封装：rcode 为 200 时成功，msg 为提示，data 为数据，count 为列表总数
 */
public class BaseResponseBean<T> implements Serializable {

    private int rcode;
    private String msg;
    private T data;
    /**
     * This stays 0 when it is never set, for example for responses that are not lists.
     */
    private int count;

    public int getRcode() {
        return rcode;
    }

    public void setRcode(int rcode) {
        this.rcode = rcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
