/*
 * Plain mutable holder pairing a long post_id with an int type, read and written only through its
 * getters and setters.
 */
package com.norvoria.motherandbaby.entity.push;

public class BBsDetailPush {
    private long post_id;
    private int type;

    public long getPost_id() {
        return post_id;
    }

    public int getType() {
        return type;
    }

    public void setPost_id(long post_id) {
        this.post_id = post_id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
