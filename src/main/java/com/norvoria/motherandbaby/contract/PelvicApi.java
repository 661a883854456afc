/*
 * Declares the pelvic movement requests: related items as a list, one plan or a list of plans by
 * parameter map, and saving a plan through form bodies.
 */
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

    io.reactivex.Observable<BaseResponseBean<List<PelvicRelate>>> getPelvicRelates(Map<String, Object> mapParam);

    io.reactivex.Observable<BaseResponseBean<PelvicPlan>> getPelvicPlan(Map<String, Object> mapParam);

    /**
     * Saving returns only a String payload, not the stored PelvicPlan.
     */
    io.reactivex.Observable<BaseResponseBean<String>> savePelvicPlan(FormBodys formBodys);

    io.reactivex.Observable<BaseResponseBean<List<PelvicPlan>>> getPelvicPlans(Map<String, Object> mapParam);
}
