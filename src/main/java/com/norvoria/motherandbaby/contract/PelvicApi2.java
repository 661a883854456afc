package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicPlan;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicPoints;

import java.util.Map;

/**
 * Points are requested with a FormBodys body and the plan with a query map. Both payloads match
 * PelvicView2's callbacks.
 */
public interface PelvicApi2 {

    /**
     * 获取盆底电脉冲点阵数据
     */
    Observable<BaseResponseBean<PelvicPoints>> fetchPelvicPoints(FormBodys formBodys);

    /**
     * 盆底肌方案日报
     */
    Observable<BaseResponseBean<PelvicPlan>> fetchPelvicPlan(Map<String, Object> params);
}
