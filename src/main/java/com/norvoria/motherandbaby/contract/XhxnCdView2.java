/*
 * Extends BaseView with one callback that receives a list of XhxnCDBean entries.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnCDBean;

import java.util.List;

/**
 * XhXn CD 列表视图。
 */
public interface XhxnCdView2 extends BaseView {
    void showXhxnCdList(List<XhxnCDBean> list);
}
