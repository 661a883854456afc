package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.eat.EatBean;

import java.util.Map;

/**
 * 今天吃了啥的网络请求接口
 */
public interface EatApi {

    /**
     * The detail read takes a Map, and the two form calls take FormBodys and return a String.
     */
    Observable<BaseResponseBean<EatBean>> getEatDetail(Map<String, Object> body);
    Observable<BaseResponseBean<String>> submitFoodFavorite(FormBodys body);
    Observable<BaseResponseBean<String>> updateSnsShare(FormBodys body);
}
