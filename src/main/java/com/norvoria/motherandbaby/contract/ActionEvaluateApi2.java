/*
 * Declares a single read: a params map goes in, and an RxJava Observable of a response wrapping
 * ActionProEvaluate items comes out.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.club.ActionProEvaluate;

import java.util.List;
import java.util.Map;

public interface ActionEvaluateApi2 {
    io.reactivex.Observable<BaseResponseBean<List<ActionProEvaluate>>> getActionProEvaluates(Map<String, Object> params);
}
