/*
 * Lists XhxnCDBean items for XhxnCdListApi via getXhCds, forwarding the query map as is.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.XhxnCdListApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnCDBean;

import java.util.List;
import java.util.Map;

public class XhxnListRemote implements XhxnCdListApi {

    /**
     * XhxnCdRemote reads a single bean of the same type from getXhCdTracks.
     */
    @Override
    public Observable<BaseResponseBean<List<XhxnCDBean>>> fetchXhxnCdList(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getXhCds(params);
    }
}
