package com.norvoria.motherandbaby.api.impl;

import b.a.g_2;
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
    @Override
    public g_2<BaseResponseBean<MyPrizeBean>> getMyPrize(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getMyPrize(params);
    }

    @Override
    public g_2<BaseResponseBean<String>> drawLottery(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().drawLottery(bodys);
    }
}
