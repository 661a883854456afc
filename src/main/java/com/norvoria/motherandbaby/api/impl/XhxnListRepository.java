package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnInfoBean;
import com.norvoria.motherandbaby.contract.XhxnInfoService;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

public class XhxnListRepository implements XhxnInfoService {
    /**
     * List form of the Xhxn info lookup. The query map goes unchanged to getXhInformations.
     */
    @Override
    public Observable<BaseResponseBean<List<XhxnInfoBean>>> getXhxnInfos(Map<String, Object> map) {
        return MemberHttpClient.getInstance().getMemberApi().getXhInformations(map);
    }
}
