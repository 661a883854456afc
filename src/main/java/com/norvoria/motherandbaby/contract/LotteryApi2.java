/*
 * Declares two calls: a FormBodys post whose wrapped reply is a Long, and a parameter-map fetch
 * returning one IntegralReward.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.lottery.IntegralReward;

import java.util.Map;

public interface LotteryApi2 {

    io.reactivex.Observable<BaseResponseBean<Long>> exchangeIntegral(FormBodys formBodys);

    io.reactivex.Observable<BaseResponseBean<IntegralReward>> fetchLotteryReward(Map<String, Object> params);

}
