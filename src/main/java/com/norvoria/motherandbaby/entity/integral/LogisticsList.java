/*
 * Holds one entry of a logistics trail: a datetime, a remark and a zone as strings plus an int
 * resType, all set by the constructor and changeable by setters.
 */
package com.norvoria.motherandbaby.entity.integral;

public class LogisticsList {

    /**
     * Kept as a string, so nothing here parses entries or orders them by time.
     */
    private String datetime;
    private String remark;
    private String zone;
    private int resType;

    public LogisticsList(String datetime, String remark, String zone, int resType) {
        this.datetime = datetime;
        this.remark = remark;
        this.zone = zone;
        this.resType = resType;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getRemark() {
        return remark;
    }

    public int getResType() {
        return resType;
    }

    public String getZone() {
        return zone;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }
}
