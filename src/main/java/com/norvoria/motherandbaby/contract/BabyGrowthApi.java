/*
 * Declares one growth read that takes a params map plus an int growthWay and returns one
 * BabyGrowth in a response wrapper.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.home.BabyGrowth;

import java.util.Map;

public interface BabyGrowthApi {
    io.reactivex.Observable<BaseResponseBean<BabyGrowth>> getBabyGrowth(Map<String, Object> params, int growthWay);
}
