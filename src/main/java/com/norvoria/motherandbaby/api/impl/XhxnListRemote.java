package com.norvoria.motherandbaby.api.impl;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.XhxnCdListApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnCDBean;

import java.util.List;
import java.util.Map;

public class XhxnListRemote implements XhxnCdListApi {

    /**
     * List counterpart of XhxnCdRemote.fetchXhxnCd. Both use XhxnCDBean: one item there, many
     * here.
     */
    @Override
    public g_2<BaseResponseBean<List<XhxnCDBean>>> fetchXhxnCdList(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().fetchXhxnCdList(params);
    }
}
