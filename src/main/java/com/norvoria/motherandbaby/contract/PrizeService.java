/*
 * Declares the prize calls as RxJava Observables. A map-parameterized fetch emits a wrapped list
 * of MyPrizeBean items, and a form-body prize submission's payload is only a string.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.lottery.MyPrizeBean;

import java.util.List;
import java.util.Map;

/**
 * 奖品接口服务类
 *
 */
public interface PrizeService {
    Observable<BaseResponseBean<List<MyPrizeBean>>> getMyPrizes(Map<String, Object> map);

    Observable<BaseResponseBean<String>> submitPrize(FormBodys requestBody);
}
