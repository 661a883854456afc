/*
 * View callbacks that match the pelvic requests: related items, a single plan, a plan list, and a
 * result message with a type code.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicPlan;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicRelate;

import java.util.List;

/**
 *描 述：入盆动作
 */
public interface PelvicView extends BaseView {

    void showPelvicRelates(List<PelvicRelate> pelvicRelates);

    void showPelvicPlan(PelvicPlan pelvicPlan);

    void showPelvicPlans(List<PelvicPlan> pelvicPlans);

    void showPelvicResult(String msg, int type);

}
