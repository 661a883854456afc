/*
 * One view callback that receives a single XhxnCDBean, the payload type of XhxnCdApi.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnCDBean;

public interface XhxnCdView extends BaseView {
    void showXhxnCd(
            XhxnCDBean entity
    );
}
