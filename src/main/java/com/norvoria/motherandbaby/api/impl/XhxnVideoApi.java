/*
 * Groups three member API calls for the XhXnApi contract: a video list, a CD list and a single
 * MyXhXnBean. Each takes a parameter map that is passed through unchanged and returns the member
 * API's Observable as it is.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.XhXnApi;
import com.norvoria.motherandbaby.entity.tools.xhxn.MyXhXnBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnVideoBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnCDBean;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

public class XhxnVideoApi implements XhXnApi {

    @Override
    public Observable<BaseResponseBean<List<XhXnVideoBean>>> getXhXnVideos(Map<String, Object> param) {
        return  MemberHttpClient.getInstance().getMemberApi().getXhVideos(param);
    }

    /**
     * The CD list comes from getXhCds, a call separate from the video list.
     */
    @Override
    public Observable<BaseResponseBean<List<XhxnCDBean>>> getXhXnCds(Map<String, Object> param) {
        return  MemberHttpClient.getInstance().getMemberApi().getXhCds(param);
    }

    /**
     * Unlike the two list calls above, this returns a single MyXhXnBean object.
     */
    @Override
    public Observable<BaseResponseBean<MyXhXnBean>> getMyXhXn(Map<String, Object> param) {
        return  MemberHttpClient.getInstance().getMemberApi().getMyXhXn(param);
    }


}
