/*
 * View callback with two outcomes: a DeliveryRemind object to display, or an error message string.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.delivery.DeliveryRemind;

/**
 * 生产备忘View
 *
 */
public interface DeliveryRemindView extends BaseView {
    void showDeliveryRemind(DeliveryRemind delivery);

    void showError(String msg);
}
