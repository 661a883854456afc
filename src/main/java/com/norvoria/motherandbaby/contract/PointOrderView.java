/*
 * View callbacks for point exchange orders: the order list, plus two result callbacks that each
 * take a type code before the message.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.integral.PointProductOrder;

import java.util.List;

/**
 *描 述：积分兑换
 */
public interface PointOrderView extends BaseView {

    void showPointOrders(List<PointProductOrder> pointOrders);

    void showOrderResult(int type, String msg);

    void showExchangeResult(int type, String msg);

}
