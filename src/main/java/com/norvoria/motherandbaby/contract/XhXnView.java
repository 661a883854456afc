/*
 * View callbacks for feedback and orders: the feedback list arrives with a long total and an int
 * page count, and status and order results pair a message with an int status, plus an orderId for
 * orders.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnFeedbacksBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnOrderBean;

import java.util.List;

public interface XhXnView extends BaseView {
    void showFeedbacks(List<XhXnFeedbacksBean> mData, long total, int pages);

    void showXhXnStatus(String msg, int status);

    void showXhXnOrders(List<XhXnOrderBean> mData);

    void showXhXnOrderResult(String msg, int status, long orderId);
}
