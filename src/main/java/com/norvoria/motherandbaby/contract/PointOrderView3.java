/*
 * Point-order view callbacks: an order status keyed by a long order id, the full
 * PointProductOrder, and a payment-success message.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.integral.PointProductOrder;

/**
 * 积分商品下单视图。
 */
public interface PointOrderView3 extends BaseView {
    void showOrderStatus(long orderId, String status);
    void showPointOrder(PointProductOrder order);
    void showPaymentSucceeded(String msg);
}
