/*
 * Implements PointProductApi with two list reads on the shared member API that return the same
 * PointProduct element type from different endpoints, getPointProducts and getHotProducts. Both
 * forward the options map unchanged and return the member API Observable as is.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.PointProductApi;
import com.norvoria.motherandbaby.entity.integral.PointProduct;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 路径：com.norvoria.motherandbaby.api.impl.PointProductApiImpl
 * 描述：专门负责积分产品相关网络协议实现的服务类
 *      1. 获取积分产品列表
 *      2. 获取积分产品列表
 */
public class PointProductApiImpl implements PointProductApi {
    @Override
    public Observable<BaseResponseBean<List<PointProduct>>> fetchPointProducts(Map<String, Object> options) {
        return MemberHttpClient.getInstance().getMemberApi().getPointProducts(options);
    }

    @Override
    public Observable<BaseResponseBean<List<PointProduct>>> fetchRecommendedProducts(Map<String, Object> options) {
        // fetchRecommendedProducts is backed by getHotProducts, not by a separate recommendation
        // call.
        return MemberHttpClient.getInstance().getMemberApi().getHotProducts(options);
    }
}
