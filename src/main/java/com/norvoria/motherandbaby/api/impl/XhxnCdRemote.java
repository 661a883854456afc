/*
 * Reads one XhxnCDBean for XhxnCdApi from getXhCdTracks, forwarding the query map unchanged.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.XhxnCdApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnCDBean;

import java.util.Map;

public class XhxnCdRemote implements XhxnCdApi {

    /**
     * XhxnListRemote returns a list of the same bean from getXhCds.
     */
    @Override
    public Observable<BaseResponseBean<XhxnCDBean>> fetchXhxnCd(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getXhCdTracks(params);
    }
}
