/*
 * Declares the follow-list calls as RxJava Observables. A map-parameterized fetch emits a wrapped
 * list of AttentionBean items, and a form-body follow action's payload is only a string.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.personal.AttentionBean;

import java.util.List;
import java.util.Map;

/**
 * 关注接口服务类
 *
 */
public interface AttentionService {
    Observable<BaseResponseBean<List<AttentionBean>>> getAttentions(Map<String, Object> map);

    Observable<BaseResponseBean<String>> postFollow(FormBodys requestBody);
}
