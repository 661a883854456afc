/*
 * View callback that receives one XhxnGiftRecord, the type that XhxnGiftApi returns.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnGiftRecord;

/**
 *描 述：Xhxn 礼物记录
 */
public interface XhxnGiftView extends BaseView {

    void showGiftRecord(XhxnGiftRecord xhxnGiftRecord);
}
