/*
 * Extends BaseView with one callback that carries a ClubServiceOrder list, the same entity type
 * that ClubServiceOrderApi2 emits.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;

import java.util.List;

/**
 * 俱乐部服务订单视图。
 */
public interface ClubServiceOrderView2 extends BaseView {
    void showServiceOrders(List<ClubServiceOrder> list);
}
