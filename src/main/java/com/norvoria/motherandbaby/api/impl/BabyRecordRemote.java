/*
 * Implements BabyInfoApi by passing each params map unchanged to a member API call taken from
 * MemberHttpClient.getInstance() at call time, and returns the Observable just as the member API
 * gives it.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.BabyInfoApi;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

public class BabyRecordRemote implements BabyInfoApi {

    @Override
    public io.reactivex.Observable<BaseResponseBean<BabyInfo>> getBabyInfo(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getBabyInfo(params);
    }

    /**
     * Records are read from getTimeCarDiary, not from an endpoint named after records.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<List<BabyRecordEntity>>> getBabyRecords(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getTimeCarDiary(params);
    }
}
