/*
 * Holds a feedback entry's id and text, and identity depends on the id alone. Two beans with the
 * same id but different content compare equal.
 */
package com.norvoria.motherandbaby.entity.tools.xhxn;

public class XhXnFeedbacksBean {
    private long feedback_id;
    private String content;

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof  XhXnFeedbacksBean)) return false;
        XhXnFeedbacksBean xhXnFeedbacksBean = (XhXnFeedbacksBean) obj;
        return feedback_id == xhXnFeedbacksBean.feedback_id;
    }

    @Override
    public int hashCode() {
        // Adds the id to itself and keeps the low 32 bits, so id 7 hashes to 14. Equal ids always
        // give equal hashes.
        return (int) (feedback_id + feedback_id);
    }

    public String getContent() {
        return content;
    }

    public long getFeedback_id() {
        return feedback_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFeedback_id(long feedback_id) {
        this.feedback_id = feedback_id;
    }
}
