/*
 * Implements ProductTrialApi with one pass-through that sends its options map to the shared member
 * API's getProductTrial and returns the Observable of a single ProductTrial unchanged, leaving
 * subscription, threading and errors to the caller.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.ProductTrialApi;
import com.norvoria.motherandbaby.entity.club.ProductTrial;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.Map;

import io.reactivex.Observable;

/**
 * 路径：com.norvoria.motherandbaby.api.impl.ProductTrialApiImpl
 * 描述：专门负责产品试用相关网络协议实现的服务类
 *      1. 获取产品试用
 */
public class ProductTrialApiImpl implements ProductTrialApi{
    @Override
    public Observable<BaseResponseBean<ProductTrial>> fetchProductTrial(Map<String, Object> options) {
        return MemberHttpClient.getInstance().getMemberApi().getProductTrial(options);
    }
}
