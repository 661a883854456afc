/*
 * Fetches a single XhxnGiftRecord by forwarding the parameter map to the member client's
 * getXhRecord and returning that Observable unchanged. GiftRecordApiImpl reads a list of the same
 * type through getXhInvitations.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.XhxnGiftApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnGiftRecord;

import java.util.Map;

public class GiftApiImpl implements XhxnGiftApi {
    @Override
    public Observable<BaseResponseBean<XhxnGiftRecord>> getGiftRecord(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getXhRecord(params);
    }
}
