/*
 * Declares two calls, each taking a parameter map: one returns a wrapped list of CommonCategory,
 * the other a wrapped list of DoBehaviors, the element type BehaviorApi also returns.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.naydo.CommonCategory;
import com.norvoria.motherandbaby.entity.tools.naydo.DoBehaviors;

import java.util.List;
import java.util.Map;

public interface CategoryApi {

    io.reactivex.Observable<BaseResponseBean<List<CommonCategory>>> fetchCategories(Map<String, Object> params);

    io.reactivex.Observable<BaseResponseBean<List<DoBehaviors>>> fetchBehaviorList(Map<String, Object> params);

}
