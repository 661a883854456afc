package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.XhXnVideoApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnVideoBean;

import java.util.List;
import java.util.Map;

/**
 * XhXnVideoApiImpl（获取 XhXn 视频列表）
 */
public class XhXnVideoApiImpl implements XhXnVideoApi {
    /**
     * Params pass through unchanged to getXhVideos; the caller must supply any paging keys.
     */
    @Override
    public Observable<BaseResponseBean<List<XhXnVideoBean>>> getXhXnVideos(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getXhVideos(params);
    }
}
