/*
 * View callback that receives one XhxnInfoBean, the object that XhxnApi's request returns.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnInfoBean;

/**
 *描 述：Xhxn 信息
 */
public interface XhxnView extends BaseView {

    void showXhxnInfo(XhxnInfoBean xhxnInfoBean);
}
