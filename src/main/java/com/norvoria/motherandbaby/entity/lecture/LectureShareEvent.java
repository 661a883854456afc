/*
 * Carries one integer share type, which is set in the constructor and can be changed later through
 * the setter.
 */
package com.norvoria.motherandbaby.entity.lecture;

public class LectureShareEvent {
    private int shareType;

    public LectureShareEvent(int shareType) {
        this.shareType = shareType;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }
}
