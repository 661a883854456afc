/*
 * Holds one winner entry as a creation time, a mobile string and a result text, with plain getters
 * and setters and no validation or formatting.
 */
package com.norvoria.motherandbaby.entity.tools.lottery;

public class WinnerBean {
    private long created_time;
    private String mobile;
    private String result;

    public long getCreated_time() {
        return created_time;
    }

    public String getMobile() {
        return mobile;
    }

    public String getResult() {
        return result;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
