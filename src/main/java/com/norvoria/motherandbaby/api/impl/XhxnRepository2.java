/*
 * Fetches a single XhxnInfoBean by passing the query map unchanged to getXhInformation, the
 * singular counterpart of the list call in XhxnListRepository, and returns that Observable as is.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnInfoBean;
import com.norvoria.motherandbaby.contract.XhxnApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.Map;

public class XhxnRepository2 implements XhxnApi {
    @Override
    public Observable<BaseResponseBean<XhxnInfoBean>> getXhxnInfo(Map<String, Object> map) {
        return MemberHttpClient.getInstance().getMemberApi().getXhInformation(map);
    }
}
