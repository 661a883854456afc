/*
 * Drives the lottery with two calls. One reads the lottery activity as an IntegralReward from a
 * query map, and the other submits an award claim with form bodies.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.lottery.IntegralReward;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.Map;

/**
 * @desc    : 抽奖
 */

public class IntegralRewardApi implements com.norvoria.motherandbaby.contract.LotteryApi2 {
    @Override
    public Observable<BaseResponseBean<IntegralReward>> fetchLotteryReward(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getLotteryActivity(param);
    }

    /**
     * The reply here is a Long, while many of the form submissions in these classes get a String
     * reply. The call made is submitLotteryAward.
     */
    @Override
    public Observable<BaseResponseBean<Long>> exchangeIntegral(FormBodys formBodys) {
        return MemberHttpClient.getInstance().getMemberApi().submitLotteryAward(formBodys);
    }
}
