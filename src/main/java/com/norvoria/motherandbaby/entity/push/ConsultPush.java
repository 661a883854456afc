/*
 * Plain holder for two long ids, cId and qId, each staying 0 until its setter runs.
 */
package com.norvoria.motherandbaby.entity.push;

public class ConsultPush {
    private long cId;
    private long qId;

    public long getcId() {
        return cId;
    }

    public long getqId() {
        return qId;
    }

    public void setcId(long cId) {
        this.cId = cId;
    }

    public void setqId(long qId) {
        this.qId = qId;
    }
}
