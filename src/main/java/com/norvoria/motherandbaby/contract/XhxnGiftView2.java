/*
 * View callback that receives the XhxnGiftRecord list, matching what XhxnGiftService emits.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnGiftRecord;

import java.util.List;

public interface XhxnGiftView2 extends BaseView {
    void showGiftRecords(List<XhxnGiftRecord> giftRecords);
}
