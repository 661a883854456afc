/*
 * View callback that receives one XhxnLogistics object, extending the BaseView contract.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnLogistics;

public interface XhXnLogisticsView extends BaseView {
    void showLogistics(XhxnLogistics mData);
}
