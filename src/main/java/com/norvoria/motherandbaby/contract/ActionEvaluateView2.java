/*
 * Callback contract extending BaseView, through which a list of ActionProEvaluate entries reaches
 * the display side.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.ActionProEvaluate;

import java.util.List;

/**
 * 活动项目评价View
 */
public interface ActionEvaluateView2 extends BaseView{

    void showEvaluates(List<ActionProEvaluate> evaluateList);
}
