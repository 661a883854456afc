/*
 * Plain holder for an in-site message push: a long message id, a creation time as a long, and
 * title and content strings. It has no behaviour beyond getters and setters, so any formatting of
 * created_datetime happens in the code that reads it.
 */
package com.norvoria.motherandbaby.entity.bean.push;

/**
 * @description: 站内消息推送
 */
public class MessagePush {
    private long message_id;
    private long created_datetime;
    private String content;
    private String title;

    public String getContent() {
        return content;
    }

    public long getCreated_datetime() {
        return created_datetime;
    }

    public long getMessage_id() {
        return message_id;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_datetime(long created_datetime) {
        this.created_datetime = created_datetime;
    }

    public void setMessage_id(long message_id) {
        this.message_id = message_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
