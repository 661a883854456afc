/*
 * Mutable holder for an int state, a long trade_id and a String trade_no; the numeric fields start
 * at 0 and trade_no at null, and no method checks or links them.
 */
package com.norvoria.motherandbaby.entity.push;

public class OrderPush {
    private int state;
    private long trade_id;
    private String trade_no;

    public int getState() {
        return state;
    }

    public long getTrade_id() {
        return trade_id;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTrade_id(long trade_id) {
        this.trade_id = trade_id;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }
}
