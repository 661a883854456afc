/*
 * Holds a single long record_id, which is 0 until setRecord_id is called.
 */
package com.norvoria.motherandbaby.entity.push;

public class LotteryPush {
    private long record_id;

    public long getRecord_id() {
        return record_id;
    }

    public void setRecord_id(long record_id) {
        this.record_id = record_id;
    }
}
