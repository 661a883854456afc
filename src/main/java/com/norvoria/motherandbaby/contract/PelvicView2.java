/*
 * Callbacks for PelvicApi2's two results: the PelvicPoints returned by the attendance submission
 * and the PelvicPlan returned by the plan query, each passed without its wrapper.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicPlan;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicPoints;

public interface PelvicView2 extends BaseView {

    /**
     * 显示盆底电脉冲点阵数据
     */
    void showPelvicPoints(PelvicPoints points);

    /**
     * 显示盆底当日计划
     *
     * @param pelvicPlan
     */
    void showPelvicPlan(PelvicPlan pelvicPlan);
}
