package com.norvoria.motherandbaby.contract;

import b.a.g_2;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.eat.EatBean;

import java.util.Map;

/**
 * 今天吃了啥的网络请求接口
 */
public interface EatApi {

    /**
     * The detail read takes a Map, and both submit calls take FormBodys and return a String.
     */
    g_2<BaseResponseBean<EatBean>> getEatDetail(Map<String, Object> body);
    g_2<BaseResponseBean<String>> submitEat(FormBodys body);
    g_2<BaseResponseBean<String>> submitEatRecord(FormBodys body);
}
