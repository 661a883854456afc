/*
 * Event with one constructor-set int that receivers read to decide whether to reload.
 */
package com.norvoria.motherandbaby.entity.tools.lessons;

/**
 * 课程列表刷新（1 刷新我的列表）
 */
public class LessonsListBus {

    private int type;

    public LessonsListBus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
