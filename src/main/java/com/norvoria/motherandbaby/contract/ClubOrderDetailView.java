/*
 * View callbacks for one ClubServiceOrder, plus separate string messages for payment and
 * cancellation results.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;

public interface ClubOrderDetailView extends BaseView {

    void showOrderDetail(ClubServiceOrder entity);

    void showPayResult(String msg);

    void showCancelResult(String msg);

}
