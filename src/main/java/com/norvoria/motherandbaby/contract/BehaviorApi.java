/*
 * Declares one call that takes a parameter map and returns an Observable of a wrapped list of
 * DoBehaviors.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.naydo.DoBehaviors;

import java.util.List;
import java.util.Map;

public interface BehaviorApi {

    io.reactivex.Observable<BaseResponseBean<List<DoBehaviors>>> fetchBehaviors(Map<String, Object> params);

}
