package com.norvoria.motherandbaby.api.impl;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.ConsultProcessApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.club.ConsultProcess;

import java.util.List;
import java.util.Map;

public class ConsultProcessRemote implements ConsultProcessApi {
    @Override
    public g_2<BaseResponseBean<List<ConsultProcess>>> fetchConsultProcess(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().fetchConsultProcess(params);
    }
}
