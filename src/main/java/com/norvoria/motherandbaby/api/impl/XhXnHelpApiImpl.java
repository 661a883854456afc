package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.XhXnHelpApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnHelpBean;

import java.util.Map;

public class XhXnHelpApiImpl implements XhXnHelpApi {
    /**
     * The contract names this queryHelp, but it calls getXhFaqs on the member API.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<XhXnHelpBean>> queryHelp(Map<String, Object> map) {
        return MemberHttpClient.getInstance().getMemberApi().getXhFaqs(map);
    }
}
