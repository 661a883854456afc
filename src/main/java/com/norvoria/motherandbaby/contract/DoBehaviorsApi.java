package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.naydo.DoBehaviors;

import java.util.Map;

/**
 * 你做我判的网络请求接口
 */
public interface DoBehaviorsApi {

    /**
     * Reading uses a Map body, and both save and share take FormBodys and return only a String.
     */
    Observable<BaseResponseBean<DoBehaviors>> getBehaviors(Map<String, Object> body);
    Observable<BaseResponseBean<String>> saveBehaviors(FormBodys body);
    Observable<BaseResponseBean<String>> updateSnsShare(FormBodys body);
}
