/*
 * Event carrying one constructor-set int that selects which prize list or lists get reloaded.
 */
package com.norvoria.motherandbaby.entity.tools.lottery;

/**
 * 奖品订单变更事件：type 0 刷新全部“我的奖品”列表，1 只刷新待领取，2 只刷新已领取
 */
public class PrizeOrdeBus {
    private int type;

    public PrizeOrdeBus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
