/*
 * View callback that receives the XhxnInfoBean list, the element type XhxnInfoService returns.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnInfoBean;

import java.util.List;

public interface XhxnInfoView extends BaseView {
    void showXhxnInfos(List<XhxnInfoBean> xhxnInfoBeans);
}
