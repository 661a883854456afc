package com.norvoria.motherandbaby.api.impl;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.DeliveryApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.delivery.DeliveryBean;

import java.util.Map;

public class DeliveryRemote implements DeliveryApi {
    @Override
    public g_2<BaseResponseBean<String>> fetchDeliveryText() {
        return MemberHttpClient.getInstance().getMemberApi().fetchText();
    }

    @Override
    public g_2<BaseResponseBean<DeliveryBean>> fetchDelivery(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().fetchDelivery(params);
    }

    @Override
    public g_2<BaseResponseBean<String>> postDelivery(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().postDelivery(bodys);
    }
}
