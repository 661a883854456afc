package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.main.HomeVideo;

import java.util.List;
import java.util.Map;

/**
 * Home video list read with a params map. Collecting, marking played and liking each post FormBodys and
 * return a String payload.
 */
public interface HomeVideoApi {
    io.reactivex.Observable<BaseResponseBean<List<HomeVideo>>> getHomeVideos(Map<String, Object> params);

    io.reactivex.Observable<BaseResponseBean<String>> updateCollectionVideo(FormBodys bodys);

    io.reactivex.Observable<BaseResponseBean<String>> submitVideoPlayed(FormBodys bodys);

    io.reactivex.Observable<BaseResponseBean<String>> likeHomeVideo(FormBodys bodys);
}
