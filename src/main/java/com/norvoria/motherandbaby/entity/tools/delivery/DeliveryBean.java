/*
 * Mutable record for one checklist entry: a long id, text fields, a long schedule time, a float
 * weight, an int state and a list of image source strings. DeliveryPlan keeps a list of these
 * entries. Every accessor reads or writes its field directly, with no validation or conversion.
 */
package com.norvoria.motherandbaby.entity.tools.delivery;

import java.util.ArrayList;
import java.util.List;

public class DeliveryBean {
    private String content;
    private long checklist_id;
    private long schedule_datetime;
    /**
     * Starts as an empty list, so getImages_src returns a non-null list until setImages_src is
     * given null.
     */
    private List<String> images_src = new ArrayList<>();
    private int state;
    private String doctor_advice;//医嘱
    private String period_name;
    private float weight;
    private String title;
    private String important_item;//重要事项

    public long getChecklist_id() {
        return checklist_id;
    }

    public String getContent() {
        return content;
    }

    public String getDoctor_advice() {
        return doctor_advice;
    }

    /**
     * Returns the list the bean holds, so adding to or clearing the result changes this bean's
     * images too.
     */
    public List<String> getImages_src() {
        return images_src;
    }

    public String getImportant_item() {
        return important_item;
    }

    public String getPeriod_name() {
        return period_name;
    }

    public long getSchedule_datetime() {
        return schedule_datetime;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public float getWeight() {
        return weight;
    }

    public void setChecklist_id(long checklist_id) {
        this.checklist_id = checklist_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDoctor_advice(String doctor_advice) {
        this.doctor_advice = doctor_advice;
    }

    /**
     * Stores the caller's reference as is, so the caller and the bean share one list afterwards,
     * and a null argument replaces the empty default.
     */
    public void setImages_src(List<String> images_src) {
        this.images_src = images_src;
    }

    public void setImportant_item(String important_item) {
        this.important_item = important_item;
    }

    public void setPeriod_name(String period_name) {
        this.period_name = period_name;
    }

    public void setSchedule_datetime(long schedule_datetime) {
        this.schedule_datetime = schedule_datetime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
