/*
 * View contract that receives feedback text with an ArrayList of image paths, an XhXnFeedbacksBean
 * list, and a complaint result message.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnFeedbacksBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 新生儿反馈界面能力接口
 */
public interface XhXnFeedbackView extends BaseView{

    void showFeedbackImages(String feedbackContent, ArrayList<String> imagePaths);
    void showFeedbacks(List<XhXnFeedbacksBean> feedbacksBeanList);
    void showComplaintResult(String message);
}
