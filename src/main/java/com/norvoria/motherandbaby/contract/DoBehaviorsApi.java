package com.norvoria.motherandbaby.contract;

import b.a.g_2;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.naydo.DoBehaviors;

import java.util.Map;

/**
 * 你做我判的网络请求接口
 */
public interface DoBehaviorsApi {

    /**
     * Reading uses a Map body, and both save and submit take FormBodys and return only a String.
     */
    g_2<BaseResponseBean<DoBehaviors>> getBehaviors(Map<String, Object> body);
    g_2<BaseResponseBean<String>> saveBehaviors(FormBodys body);
    g_2<BaseResponseBean<String>> submitBehaviors(FormBodys body);
}
