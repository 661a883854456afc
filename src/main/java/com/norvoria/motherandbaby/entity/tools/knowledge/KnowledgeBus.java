/*
 * Event carrying one constructor-set int; receivers branch on it.
 */
package com.norvoria.motherandbaby.entity.tools.knowledge;

/**
 * 功能描述：百科事件（1 分享成功，2 列表需刷新）
 */
public class KnowledgeBus {
    private int type;

    public KnowledgeBus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
