/*
 * View callbacks for the delivery plan: one shows the plan, the other reports an operation's
 * message, status and type.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.delivery.DeliveryPlan;

/**
 *描 述：待产计划
 */
public interface DeliveryPlanView extends BaseView {

    void showDeliveryPlan(DeliveryPlan deliveryPlan);

    void showDeliveryResult(String msg, int status, int type);

}
