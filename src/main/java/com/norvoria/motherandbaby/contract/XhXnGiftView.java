/*
 * Gift view callbacks: a XhxnGift list, a plain message string, and a ReceivingAddress list,
 * matching the two lists that XhXnGiftApi emits.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnGift;

import java.util.List;

/**
 * XhXn 礼品视图。
 */
public interface XhXnGiftView extends BaseView {
    void showGifts(List<XhxnGift> list);
    void showGiftMessage(String msg);
    void showAddresses(List<ReceivingAddress> addressList);
}
