/*
 * Implements GrowthCurveService by fetching growth curve entries as a list from the member API
 * call of the same name. The caller's map is passed through unchanged.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.GrowthCurveService;
import com.norvoria.motherandbaby.entity.inoculation.GrowthCurveEntry;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

/**
 * @desc    : 生长曲线
 */

public class GrowthCurveApi implements GrowthCurveService {

    @Override
    public Observable<BaseResponseBean<List<GrowthCurveEntry>>> getGrowthCurve(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getGrowthCurve(param);
    }
}
