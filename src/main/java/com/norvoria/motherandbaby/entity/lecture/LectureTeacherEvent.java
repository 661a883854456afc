/*
 * Event with one int, fixed at construction, identifying the page that raised the change.
 */
package com.norvoria.motherandbaby.entity.lecture;

/**
 * 名师订阅变化（发起页的类型）
 */
public class LectureTeacherEvent {

    private int type;

    public LectureTeacherEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
