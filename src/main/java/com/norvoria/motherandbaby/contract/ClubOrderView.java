/*
 * View callbacks that deliver either one ClubServiceOrder or an error message string.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;

public interface ClubOrderView extends BaseView {

    void showOrder(ClubServiceOrder entity);

    void showError(String msg);
}
