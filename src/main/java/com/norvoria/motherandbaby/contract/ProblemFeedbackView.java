/*
 * View with a single callback receiving the XhXnProblemFeedbackBean type that ProblemFeedbackApi
 * returns.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProblemFeedbackBean;

public interface ProblemFeedbackView extends BaseView {

    /*显示问题反馈*/
    void showProblemFeedback(XhXnProblemFeedbackBean entity);

}
