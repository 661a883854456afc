/*
 * View contract that receives an XhXnOrderBean, a cancellation message and an XhXnFeedbacksBean
 * list, each through its own callback.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnFeedbacksBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnOrderBean;

import java.util.List;

/**
 * 新生儿订单详情View
 */
public interface XhXnOrderView extends BaseView{

    void showOrder(XhXnOrderBean orderBean);
    void showOrderCancelled(String msg);
    void showFeedbacks(List<XhXnFeedbacksBean> feedbacksBeanList);
}
