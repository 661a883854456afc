/*
 * Declares one request for action evaluation criteria. A parameter map goes in, and an Observable
 * of a response wrapper holding an ActionProEvaluate comes out.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.club.ActionProEvaluate;

import java.util.Map;

public interface ActionEvaluateApi {

    /**
     * 获取动作评估标准
     *
     * @param params
     * @return
     */
    Observable<BaseResponseBean<ActionProEvaluate>> getProCommentEvaluate(Map<String, Object> params);
}
