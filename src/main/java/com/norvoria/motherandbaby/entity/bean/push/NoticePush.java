/*
 * Plain holder for a system notice push with a long notice id, a creation time as a long and a
 * title; getters and setters copy values through unchecked.
 */
package com.norvoria.motherandbaby.entity.bean.push;

/**
 * @description: 系统通知推送
 */
public class NoticePush {
    private long notice_id;
    private long created_datetime;
    private String title;

    public long getCreated_datetime() {
        return created_datetime;
    }

    public long getNotice_id() {
        return notice_id;
    }

    public void setCreated_datetime(long created_datetime) {
        this.created_datetime = created_datetime;
    }

    public void setNotice_id(long notice_id) {
        this.notice_id = notice_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
