package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.BabyRecordApi2;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;

import java.util.List;
import java.util.Map;

/**
 * BabyRecordApiImpl（宝宝接种记录相关接口）
 */
public class BabyRecordApiImpl implements BabyRecordApi2 {
    /**
     * Updating a growth record takes a form body, not a query map, unlike deleteBabyGrowth below.
     */
    @Override
    public Observable<BaseResponseBean<List<BabyRecordEntity>>> updateBabyGrowth(FormBodys formBodys) {
        return MemberHttpClient.getInstance().getMemberApi().updateBabyGrowth(formBodys);
    }

    /**
     * The deletion uses query params, and the result comes back as a plain String.
     */
    @Override
    public Observable<BaseResponseBean<String>> deleteBabyGrowth(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().deleteBabyGrowth(params);
    }

    /**
     * Submits the record form unchanged; nothing is checked before sending.
     */
    @Override
    public Observable<BaseResponseBean<String>> submitBabyRecord(FormBodys formBodys) {
        return MemberHttpClient.getInstance().getMemberApi().submitBabyGrowth(formBodys);
    }
}
