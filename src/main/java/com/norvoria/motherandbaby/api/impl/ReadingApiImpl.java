/*
 * Implements ReadingApi by forwarding the options map to the shared member API's getJournals, so
 * the Reading list comes from that endpoint. The Observable is returned as is, with no caching or
 * state here.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.ReadingApi;
import com.norvoria.motherandbaby.entity.home.Reading;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 路径：com.norvoria.motherandbaby.api.impl.ReadingApiImpl
 * 描述：专门负责阅读相关网络协议实现的服务类
 *      1. 获取阅读列表
 */
public class ReadingApiImpl implements ReadingApi {
    @Override
    public Observable<BaseResponseBean<List<Reading>>> fetchReadings(Map<String, Object> options) {
        return MemberHttpClient.getInstance().getMemberApi().getJournals(options);
    }
}
