package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.lottery.MyPrizeBean;

import java.util.Map;

/**
 *描 述：幸运抽奖
 */
public interface LotteryApi {

    io.reactivex.Observable<BaseResponseBean<MyPrizeBean>> getMyPrize(Map<String, Object> mapParam);

    /**
     * The fulfillment result is a plain String payload, unlike getMyPrize's MyPrizeBean.
     */
    io.reactivex.Observable<BaseResponseBean<String>> updateLotteryFulfillment(FormBodys formBodys);
}
