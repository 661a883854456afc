/*
 * Event holding a single int type code given at construction; receivers read it through getType to
 * decide how to react.
 */
package com.norvoria.motherandbaby.entity.club;

/**
 * 会所订单变更事件：type 说明哪种变更（3 评价，4 收货，5 申请售后），列表据此决定是否刷新
 */
public class ClubServiceOrderBus {
    private int type;

    public ClubServiceOrderBus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
