/*
 * Adapts the ActionEvaluateApi2 contract to the shared member API. Its one method takes the
 * MemberHttpClient instance and forwards the options map, and returns a list of ActionProEvaluate
 * wrapped in a BaseResponseBean.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.ActionEvaluateApi2;
import com.norvoria.motherandbaby.entity.club.ActionProEvaluate;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 路径：com.norvoria.motherandbaby.api.impl.ActionEvaluateApiImpl
 * 描述：专门负责活动产品评价相关网络协议实现的服务类
 *      1. 获取评价列表
 */
public class ActionEvaluateApiImpl implements ActionEvaluateApi2 {

    @Override
    public Observable<BaseResponseBean<List<ActionProEvaluate>>> getActionProEvaluates(Map<String, Object> options) {
        // The map goes to getShopDeliveryDetails with no keys added or checked, so an empty or
        // null map is passed on as given.
        return MemberHttpClient.getInstance().getMemberApi().getShopDeliveryDetails(options);
    }
}
