/*
 * Declares one query that takes its parameters as a name-to-value map and emits, through an
 * Observable, a wrapped list of GrowthCurveEntry records.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.inoculation.GrowthCurveEntry;

import java.util.List;
import java.util.Map;

/**
 * 生长曲线记录接口服务类
 *
 */
public interface GrowthCurveService {
    Observable<BaseResponseBean<List<GrowthCurveEntry>>> getGrowthCurve(Map<String, Object> map);
}
