/*
 * View callback that receives an ActionProEvaluate, the type carried inside ActionEvaluateApi's
 * response wrapper, for display.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.ActionProEvaluate;

public interface ActionEvaluateView extends BaseView {

    /**
     * 显示评估结果
     *
     * @param actionProEvaluate
     */
    void showActionEvaluate(ActionProEvaluate actionProEvaluate);
}
