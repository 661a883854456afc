/*
 * View callbacks for receiving addresses: the address list when it loads, and a text message for
 * other outcomes.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;

import java.util.List;

/**
 * 描    述： 收货地址 View
 */
public interface ReceivingAddressView extends BaseView {
    void showAddressList(List<ReceivingAddress> addressList);

    void showAddressMessage(String msg);
}
