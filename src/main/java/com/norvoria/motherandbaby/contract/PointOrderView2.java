/*
 * View callbacks for a point order: one takes the PointProductOrder object, the other a plain
 * message string.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.integral.PointProductOrder;

public interface PointOrderView2 extends BaseView {
    void showPointOrder(PointProductOrder response);

    void showPointOrderMessage(String message);
}
