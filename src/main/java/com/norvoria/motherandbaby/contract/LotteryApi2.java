package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.lottery.IntegralReward;

import java.util.Map;

/**
 * Integral exchange posts a form and replies with a Long; reward fetch takes a query map.
 */
public interface LotteryApi2 {

    b.a.g_2<BaseResponseBean<Long>> exchangeIntegral(FormBodys formBodys);

    b.a.g_2<BaseResponseBean<IntegralReward>> fetchLotteryReward(Map<String, Object> params);

}
