/*
 * Groups help entries into three lists named purchase, service and delivery. Each list starts
 * empty, so a getter returns an empty list, not null, until a setter stores something else.
 */
package com.norvoria.motherandbaby.entity.tools.xhxn;

import java.util.ArrayList;
import java.util.List;

public class XhXnHelpBean {
    private List<FaqHelpBean> purchase = new ArrayList<>();
    private List<FaqHelpBean> service = new ArrayList<>();
    private List<FaqHelpBean> delivery = new ArrayList<>();

    /**
     * Getters hand out the stored list itself, so a caller's changes show up in this bean.
     */
    public List<FaqHelpBean> getDelivery() {
        return delivery;
    }

    public List<FaqHelpBean> getPurchase() {
        return purchase;
    }

    public List<FaqHelpBean> getService() {
        return service;
    }

    public void setDelivery(List<FaqHelpBean> delivery) {
        this.delivery = delivery;
    }

    public void setPurchase(List<FaqHelpBean> purchase) {
        this.purchase = purchase;
    }

    public void setService(List<FaqHelpBean> service) {
        this.service = service;
    }
}
