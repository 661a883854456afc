package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicPlan;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicPoints;

import java.util.Map;

/**
 * Attendance is submitted with a FormBodys body and the plan with a query map. Both payloads match
 * PelvicView2's callbacks.
 */
public interface PelvicApi2 {

    /**
     * 提交盆底肌打卡，返回新增积分
     */
    Observable<BaseResponseBean<PelvicPoints>> submitPelvicAttendance(FormBodys formBodys);

    /**
     * 盆底肌方案日报
     */
    Observable<BaseResponseBean<PelvicPlan>> fetchPelvicPlan(Map<String, Object> params);
}
