/*
 * Declares the home video calls as RxJava Observables. A map-parameterized fetch emits a wrapped
 * list of HomeVideo items, and a form-body play-record submission emits a wrapped string.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.main.HomeVideo;

import java.util.List;
import java.util.Map;

/**
 * 首页视频接口服务类
 *
 */
public interface HomeVideoService {
    Observable<BaseResponseBean<List<HomeVideo>>> getHomeVideos(Map<String, Object> map);

    /**
     * Play records return only a string result.
     */
    Observable<BaseResponseBean<String>> submitVideoPlayed(FormBodys requestBody);
}
