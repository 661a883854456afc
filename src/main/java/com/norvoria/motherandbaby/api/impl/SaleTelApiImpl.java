package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.SaleTelApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.integral.SaleTel;

import java.util.Map;

public class SaleTelApiImpl implements SaleTelApi {
    @Override
    public Observable<BaseResponseBean<SaleTel>> getSaleTel(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getShopAfterSale(params);
    }

    /**
     * The lottery after-sale reply comes back as a raw string payload. Any parsing is left to the caller.
     */
    @Override
    public Observable<BaseResponseBean<String>> getLotteryAftermarket(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getLotteryAftermarket(params);
    }
}
