package com.norvoria.motherandbaby.api.impl;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.BabyRecordApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;

import java.util.List;
import java.util.Map;

public class BabyRecordApiImpl2 implements BabyRecordApi {

    /**
     * Unlike most submissions in these adapters, this one sends a query map rather than a form
     * body.
     */
    @Override
    public g_2<BaseResponseBean<String>> submitBabyRecord(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().submitBabyRecord(params);
    }

    @Override
    public g_2<BaseResponseBean<List<BabyRecordEntity>>> fetchBabyRecords(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().fetchBabyRecords(params);
    }
}
