/*
 * Event carrying one constructor-set int that receivers read to choose a comment list.
 */
package com.norvoria.motherandbaby.entity.lecture;

/**
 * 名家讨论区刷新（1 名家详情评论，2 讨论详情评论）
 */
public class FamousDiscussBus {

    private int type;

    public FamousDiscussBus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
