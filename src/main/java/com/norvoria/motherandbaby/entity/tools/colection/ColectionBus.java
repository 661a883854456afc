/*
 * Event carrying one int naming the changed collection kind. The type can also be changed after
 * construction through setType.
 */
package com.norvoria.motherandbaby.entity.tools.colection;

/**
 * 收藏变更事件：type 说明哪类收藏变了（1 会所，2 服务，3 商品，4 课程），收藏列表据此刷新
 */
public class ColectionBus {
    private int type;

    public ColectionBus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
