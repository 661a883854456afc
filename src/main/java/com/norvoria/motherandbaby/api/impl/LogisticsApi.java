/*
 * Fetches delivery information for the XhxnLogisticsApi contract through two member API calls,
 * both of which return an XhxnLogistics object.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.XhxnLogisticsApi;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnLogistics;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.Map;

/**
 * @desc    : 物流信息
 */

public class LogisticsApi implements XhxnLogisticsApi {
    @Override
    public Observable<BaseResponseBean<XhxnLogistics>> fetchLogistics(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getXhGiftDelivery(param);
    }

    /**
     * This differs from fetchLogistics only in the call it uses, getXhDelivery instead of
     * getXhGiftDelivery. The map is passed unchanged.
     */
    @Override
    public Observable<BaseResponseBean<XhxnLogistics>> fetchLogisticsDetail(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getXhDelivery(param);
    }
}
