/*
 * Extends BaseView with three callbacks, each taking one ShopApi payload: the ReceivingAddress
 * list, the PointProductOrder and the VerifyShop result.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.integral.PointProductOrder;
import com.norvoria.motherandbaby.entity.integral.VerifyShop;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;

import java.util.List;

public interface ShopView extends BaseView {

    void showReceivingAddresses(List<ReceivingAddress> addresses);

    void showPointOrder(PointProductOrder pointProductOrder);

    void showShopVerify(VerifyShop verifyShop);
}
