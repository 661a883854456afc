/*
 * Extends BaseView with one callback that receives the XhXnOrderBean list to display.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnOrderBean;

import java.util.List;

/**
 * XhXn 订单列表视图。
 */
public interface XhXnOrderListView extends BaseView {
    void showOrderList(List<XhXnOrderBean> list);
}
