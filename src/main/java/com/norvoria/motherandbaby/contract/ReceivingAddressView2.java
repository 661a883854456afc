/*
 * View callbacks for receiving addresses: one delivers the address list, the other a result
 * message with a version number.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;

import java.util.List;

/**
 * @ClassName: ReceivingAddressView2
 * @Description 收货地址view
 */
public interface ReceivingAddressView2 extends BaseView {
  void showAddresses(List<ReceivingAddress> addresses);
  void showAddressResult(String str, int version);
}
