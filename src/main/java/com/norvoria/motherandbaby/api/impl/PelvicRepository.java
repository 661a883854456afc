package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.PelvicApi2;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicPlan;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicPoints;

import java.util.Map;

public class PelvicRepository implements PelvicApi2 {
    /**
     * Attendance is submitted with a form body rather than a query map, so callers must build a
     * FormBodys.
     */
    @Override
    public Observable<BaseResponseBean<PelvicPoints>> submitPelvicAttendance(FormBodys body) {
        return MemberHttpClient.getInstance().getMemberApi().submitPelvicAttendance(body);
    }

    /**
     * Unlike the attendance call, the plan call takes a parameter map.
     */
    @Override
    public Observable<BaseResponseBean<PelvicPlan>> fetchPelvicPlan(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getPelvicSolution(param);
    }
}
