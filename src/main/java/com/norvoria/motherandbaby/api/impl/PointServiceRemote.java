package com.norvoria.motherandbaby.api.impl;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.PointServiceListApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.integral.PointService;

import java.util.List;
import java.util.Map;

public class PointServiceRemote implements PointServiceListApi {
    @Override
    public g_2<BaseResponseBean<List<PointService>>> fetchPointServices(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().fetchPointServices(params);
    }
}
