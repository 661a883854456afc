/*
 * Lists gift records by passing the parameter map to the member client's getXhInvitations and
 * returning its Observable as is. GiftApiImpl fetches a single XhxnGiftRecord through getXhRecord
 * instead.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.XhxnGiftService;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnGiftRecord;

import java.util.List;
import java.util.Map;

public class GiftRecordApiImpl implements XhxnGiftService {
    @Override
    public Observable<BaseResponseBean<List<XhxnGiftRecord>>> getGiftRecords(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getXhInvitations(params);
    }
}
