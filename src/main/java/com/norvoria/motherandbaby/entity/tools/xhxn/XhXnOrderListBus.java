package com.norvoria.motherandbaby.entity.tools.xhxn;

/**
 * Posted (sticky) when an order is placed or changes, so the order and feedback lists reload.
 */
public class XhXnOrderListBus {
    private int type;

    public XhXnOrderListBus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
