/*
 * Reads prize data and updates lottery fulfillment for LotteryApi, each by forwarding to one
 * member API endpoint.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.LotteryApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.lottery.MyPrizeBean;

import java.util.Map;

/**
 * 抽奖实现
 *
 */
public class LotteryRemote implements LotteryApi {
    /**
     * The prize comes from getLotteryOrder as one MyPrizeBean.
     */
    @Override
    public Observable<BaseResponseBean<MyPrizeBean>> getMyPrize(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getLotteryOrder(params);
    }

    /**
     * Fulfillment changes go as a form post and answer with a string body.
     */
    @Override
    public Observable<BaseResponseBean<String>> updateLotteryFulfillment(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().updateLotteryFulfillment(bodys);
    }
}
