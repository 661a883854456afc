/*
 * Connects BabyRecordApi to the member client for growth records. Deletion and listing both take a
 * parameter map, and each call returns the client's Observable with nothing cached or transformed
 * in between.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.BabyRecordApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;

import java.util.List;
import java.util.Map;

public class BabyRecordApiImpl2 implements BabyRecordApi {

    /**
     * Unlike most writes in these adapters, this one sends a query map rather than a form
     * body.
     */
    @Override
    public Observable<BaseResponseBean<String>> deleteBabyGrowth(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().deleteBabyGrowth(params);
    }

    @Override
    public Observable<BaseResponseBean<List<BabyRecordEntity>>> fetchBabyRecords(Map<String, Object> params) {
        // Maps to the client's getBabyGrowths and returns BabyRecordEntity elements as declared,
        // with no conversion here.
        return MemberHttpClient.getInstance().getMemberApi().getBabyGrowths(params);
    }
}
