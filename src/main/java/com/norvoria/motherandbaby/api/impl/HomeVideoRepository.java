/*
 * Backs the home video section by listing videos and recording that one was played, both through
 * the member api.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.HomeVideoService;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.main.HomeVideo;

import java.util.List;
import java.util.Map;

/**
 * 说明 :首页视频
 */
public class HomeVideoRepository implements HomeVideoService {

    /**
     * Recording a play yields only a String payload; the video list comes from getMainVideo
     * below.
     */
    @Override
    public Observable<BaseResponseBean<String>> submitVideoPlayed(FormBodys body) {
        return MemberHttpClient.getInstance().getMemberApi().submitVideoPlayed(body);
    }

    @Override
    public Observable<BaseResponseBean<List<HomeVideo>>> getHomeVideos(Map<String, Object> param) {
        // getHomeVideos uses getMainVideo with the caller's map; it is independent of
        // submitVideoPlayed, so a play can be reported without reloading the list.
        return MemberHttpClient.getInstance().getMemberApi().getMainVideo(param);
    }
}
