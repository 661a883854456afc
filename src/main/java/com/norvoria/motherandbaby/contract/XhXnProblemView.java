/*
 * View contract extending BaseView that receives the XhXnProblemFeedbackBean list to display.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProblemFeedbackBean;

import java.util.List;

/**
 * 新生儿反馈查看页面
 */
public interface XhXnProblemView extends BaseView{

    void showProblemFeedbacks(List<XhXnProblemFeedbackBean> problemFeedbackBeanList);
}
