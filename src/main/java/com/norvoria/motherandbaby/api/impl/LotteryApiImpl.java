package com.norvoria.motherandbaby.api.impl;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.PrizeService;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.lottery.MyPrizeBean;

import java.util.List;
import java.util.Map;

/**
 * Submitting a prize and listing prizes are independent requests, and nothing here links their
 * results.
 */
public class LotteryApiImpl implements PrizeService {
    @Override
    public g_2<BaseResponseBean<String>> submitPrize(FormBodys form) {
        return MemberHttpClient.getInstance().getMemberApi().submitPrize(form);
    }

    /**
     * Parameters are forwarded as given; an empty or null map reaches the client as is.
     */
    @Override
    public g_2<BaseResponseBean<List<MyPrizeBean>>> getMyPrizes(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getMyPrizes(params);
    }
}
