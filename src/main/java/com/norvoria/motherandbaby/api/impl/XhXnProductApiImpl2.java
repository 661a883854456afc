/*
 * Lists XhXn products by forwarding the caller's query map to the member API held by
 * MemberHttpClient.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.XhXnProductApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProductBean;

import java.util.List;
import java.util.Map;

/**
 * XhXnProductApiImpl2（获取 XhXn 产品列表）
 */
public class XhXnProductApiImpl2 implements XhXnProductApi {
    /**
     * Maps to the member API's getXhPeriods, not a call named for products; params are sent
     * unchanged.
     */
    @Override
    public Observable<BaseResponseBean<List<XhXnProductBean>>> getXhXnProducts(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getXhPeriods(params);
    }
}
