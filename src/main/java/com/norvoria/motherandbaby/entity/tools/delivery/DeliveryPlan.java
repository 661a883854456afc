/*
 * Groups a checklist of DeliveryBean entries with int stage and down_date values; checklist has no
 * initializer, so getChecklist returns null until setChecklist is called.
 */
package com.norvoria.motherandbaby.entity.tools.delivery;

import java.util.List;

public class DeliveryPlan {
    private List<DeliveryBean> checklist;
    private int stage;
    private int down_date;

    public List<DeliveryBean> getChecklist() {
        return checklist;
    }

    public int getDown_date() {
        return down_date;
    }

    public int getStage() {
        return stage;
    }

    public void setChecklist(List<DeliveryBean> checklist) {
        this.checklist = checklist;
    }

    public void setDown_date(int down_date) {
        this.down_date = down_date;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }
}
