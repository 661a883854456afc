/*
 * Extends BaseView with a single callback taking the ClubServiceOrder list that ClubOrderApi3
 * emits.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;

import java.util.List;

public interface ClubOrderView3 extends BaseView {

    void showClubServiceOrders(List<ClubServiceOrder> clubServiceOrders);
}
