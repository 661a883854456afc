/*
 * Handles home-screen videos with a map-driven list query and three form-body actions: like, mark
 * as played and collect. Each method is a direct pass-through to one member API call, and each of
 * the three actions gets a string reply.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.main.HomeVideo;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

/**
 * @desc    : 首页视频
 */

public class HomeVideoApi implements com.norvoria.motherandbaby.contract.HomeVideoApi {

    /**
     * This uses the same updatePraiseVideo call as HomeApi.updatePraiseVideo, so both classes send
     * likes the same way.
     */
    @Override
    public Observable<BaseResponseBean<String>> likeHomeVideo(FormBodys formBodys) {
        return MemberHttpClient.getInstance().getMemberApi().updatePraiseVideo(formBodys);
    }

    /**
     * Played and collection each have their own member API call.
     */
    @Override
    public Observable<BaseResponseBean<String>> submitVideoPlayed(FormBodys formBodys) {
        return MemberHttpClient.getInstance().getMemberApi().submitVideoPlayed(formBodys);
    }

    @Override
    public Observable<BaseResponseBean<String>> updateCollectionVideo(FormBodys formBodys) {
        return MemberHttpClient.getInstance().getMemberApi().updateCollectionVideo(formBodys);
    }

    /**
     * The list comes from getMainVideo, and the map goes through unchanged.
     */
    @Override
    public Observable<BaseResponseBean<List<HomeVideo>>> getHomeVideos(Map<String,Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getMainVideo(param);
    }
}
