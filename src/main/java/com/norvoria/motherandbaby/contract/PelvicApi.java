package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicPlan;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicRelate;

import java.util.List;
import java.util.Map;

/**
 *描 述：入盆动作
 */
public interface PelvicApi {

    b.a.g_2<BaseResponseBean<List<PelvicRelate>>> getPelvicRelates(Map<String, Object> mapParam);

    /**
     * getPelvicPlan returns one plan and getPelvicPlans a list. savePelvicPlan is the only call
     * taking FormBodys.
     */
    b.a.g_2<BaseResponseBean<PelvicPlan>> getPelvicPlan(Map<String, Object> mapParam);

    b.a.g_2<BaseResponseBean<String>> savePelvicPlan(FormBodys formBodys);

    b.a.g_2<BaseResponseBean<List<PelvicPlan>>> getPelvicPlans(Map<String, Object> mapParam);
}
