/*
 * Declares four queries, each taking a parameter map: a XhxnInfoBean list, a single
 * XhxnRecommendBean, a XhBanner list and a single VideoExperice. Each returns an Observable of the
 * BaseResponseBean wrapper, and each result type matches one XhxnView2 callback.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.VideoExperice;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhBanner;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnInfoBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnRecommendBean;

import java.util.List;
import java.util.Map;

public interface XhxnApi2 {

    /**
     * 获取小红雪能页面小节信息列表
     *
     * @param params
     * @return
     */
    Observable<BaseResponseBean<List<XhxnInfoBean>>> fetchInfoList(Map<String, Object> params);

    /**
     * 获取推荐视频跟图片
     *
     * @param params
     * @return
     */
    Observable<BaseResponseBean<XhxnRecommendBean>> fetchRecommend(Map<String, Object> params);

    /**
     * 获取banner信息
     *
     * @param params
     * @return
     */
    Observable<BaseResponseBean<List<XhBanner>>> fetchBanners(Map<String, Object> params);

    /**
     * 获取体验视频
     *
     * @param params
     * @return
     */
    Observable<BaseResponseBean<VideoExperice>> fetchVideoExperience(Map<String, Object> params);
}
