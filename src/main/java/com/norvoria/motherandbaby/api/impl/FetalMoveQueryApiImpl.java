/*
 * Serves the FetalMoveApi2 contract with one query for fetal movement records through the member
 * API from MemberHttpClient, returning a list of FetalMoveBean.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.FetalMoveApi2;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.fetalmove.FetalMoveBean;

import java.util.List;
import java.util.Map;

/**
 * FetalMoveQueryApiImpl（获取胎动记录列表）
 */
public class FetalMoveQueryApiImpl implements FetalMoveApi2 {
    /**
     * Makes the same getFetalMoveRecords call as FetalMoveListApiImpl.fetchFetalMoves; only the
     * interface differs.
     */
    @Override
    public Observable<BaseResponseBean<List<FetalMoveBean>>> getFetalMoves(Map<String, Object> params) {
        // The caller's params map is sent as it stands, with no keys added or checked.
        return MemberHttpClient.getInstance().getMemberApi().getFetalMoveRecords(params);
    }
}
