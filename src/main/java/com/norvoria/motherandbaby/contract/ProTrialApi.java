/*
 * Declares one trial read that takes a params map and returns a single ProTrialBean inside the
 * response wrapper.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.club.ProTrialBean;

import java.util.Map;

public interface ProTrialApi {
    io.reactivex.Observable<BaseResponseBean<ProTrialBean>> getProTrial(Map<String, Object> params);
}
