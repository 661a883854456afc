package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.main.HomeVideo;

import java.util.List;
import java.util.Map;

/**
 * Home video list read with a params map. Sharing, collecting and liking each post FormBodys and
 * return a String payload.
 */
public interface HomeVideoApi {
    b.a.g_2<BaseResponseBean<List<HomeVideo>>> getHomeVideos(Map<String, Object> params);

    b.a.g_2<BaseResponseBean<String>> shareHomeVideo(FormBodys bodys);

    b.a.g_2<BaseResponseBean<String>> collectHomeVideo(FormBodys bodys);

    b.a.g_2<BaseResponseBean<String>> likeHomeVideo(FormBodys bodys);
}
