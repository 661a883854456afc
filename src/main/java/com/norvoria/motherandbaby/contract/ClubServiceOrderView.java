/*
 * Callbacks for a club service order view. One receives the loaded ClubServiceOrder, and the other
 * receives an error passed as a String named url.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;

public interface ClubServiceOrderView extends BaseView {
    void showClubOrder(
            ClubServiceOrder entity
    );
    void showOrderError(
            String url
    );
}
