/*
 * Declares two parameter-map calls that share one return type, an Observable of a wrapped
 * PointProduct list, so callers cannot tell their results apart by type.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.integral.PointProduct;

import java.util.List;
import java.util.Map;

public interface PointProductApi {

    io.reactivex.Observable<BaseResponseBean<List<PointProduct>>> fetchPointProducts(Map<String,Object> params);

    io.reactivex.Observable<BaseResponseBean<List<PointProduct>>> fetchRecommendedProducts(Map<String,Object> params);
}
