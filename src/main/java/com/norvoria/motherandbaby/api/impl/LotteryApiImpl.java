/*
 * Backs PrizeService with two member client calls: a form-body prize submission that returns a
 * string, and a parameter-map query that lists MyPrizeBean entries. Nothing is stored between the
 * two.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.PrizeService;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.lottery.MyPrizeBean;

import java.util.List;
import java.util.Map;

public class LotteryApiImpl implements PrizeService {
    @Override
    public Observable<BaseResponseBean<String>> submitPrize(FormBodys form) {
        // submitPrize forwards to exchangeLottery with the form body untouched.
        return MemberHttpClient.getInstance().getMemberApi().exchangeLottery(form);
    }

    @Override
    public Observable<BaseResponseBean<List<MyPrizeBean>>> getMyPrizes(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getMyLotteryAwards(params);
    }
}
