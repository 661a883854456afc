package com.norvoria.motherandbaby.api.impl;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.FlowersConvertApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.club.FlowersConvert;

public class FlowersRemote implements FlowersConvertApi {
    @Override
    public g_2<BaseResponseBean<String>> fetchFlowersText() {
        return MemberHttpClient.getInstance().getMemberApi().fetchText();
    }

    @Override
    public g_2<BaseResponseBean<FlowersConvert>> postFlowersConvert(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().postFlowersConvert(bodys);
    }

}
