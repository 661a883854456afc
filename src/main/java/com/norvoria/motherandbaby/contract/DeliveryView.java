/*
 * View contract with three separate callbacks: one for a whole DeliveryBean, one for a status
 * string, and one for a tracking number string.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.delivery.DeliveryBean;

public interface DeliveryView extends BaseView {

    void showDelivery(DeliveryBean deliveryBean);

    void showDeliveryStatus(String status);

    void showTrackingNumber(String trackingNumber);
}
