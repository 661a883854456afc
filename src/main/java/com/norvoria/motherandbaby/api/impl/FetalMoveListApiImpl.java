/*
 * Serves the FetalMoveApi contract with one query for fetal movement records, sent through the
 * member API held by MemberHttpClient and returned as a list of FetalMoveBean.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.FetalMoveApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.fetalmove.FetalMoveBean;

import java.util.List;
import java.util.Map;

/**
 * FetalMoveListApiImpl（获取胎动列表）
 */
public class FetalMoveListApiImpl implements FetalMoveApi {
    /**
     * Makes the same getFetalMoveRecords call as FetalMoveQueryApiImpl.getFetalMoves and forwards params
     * unchanged.
     */
    @Override
    public Observable<BaseResponseBean<List<FetalMoveBean>>> fetchFetalMoves(Map<String, Object> params) {
        // Nothing is added to params here, so the caller's map is the whole request.
        return MemberHttpClient.getInstance().getMemberApi().getFetalMoveRecords(params);
    }
}
