/*
 * Provides logistics details and tracking, both as LogisticsDetails objects. Each comes from a
 * different member API call that is given the caller's parameter map.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.LogisticsApi;
import com.norvoria.motherandbaby.entity.integral.LogisticsDetails;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.Map;

/**
 * @desc    : 物流信息
 */
public class LogisticsDetailsApi implements LogisticsApi {
    @Override
    public Observable<BaseResponseBean<LogisticsDetails>> getLogisticsDetail(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getShopDeliveryDetailsAlias(param);
    }

    /**
     * Tracking is read through getLotteryDelivery, not through getShopDeliveryDetailsAlias, so
     * which delivery data comes back depends on which of the two methods the caller uses.
     */
    @Override
    public Observable<BaseResponseBean<LogisticsDetails>> getLogisticsTrack(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getLotteryDelivery(param);
    }
}
