/*
 * Detail view callbacks: a single XhXnOrderBean, a single XhXnProductBean, and a ReceivingAddress
 * list, the same type that AddressApi.queryAddressList emits.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnOrderBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProductBean;

import java.util.List;

public interface XhXnDetailView extends BaseView {
    void showXhXnOrder(XhXnOrderBean entity);
    void showXhXnProduct(XhXnProductBean productBean);
    void showAddressList(List<ReceivingAddress> list);
}
