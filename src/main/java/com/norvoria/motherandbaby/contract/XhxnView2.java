/*
 * Display callbacks that match XhxnApi2's four queries: a XhxnInfoBean list, a XhxnRecommendBean,
 * a XhBanner list and a VideoExperice. Each callback takes the payload without the
 * BaseResponseBean wrapper, and the interface extends BaseView like the other view contracts.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.xhxn.VideoExperice;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhBanner;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnInfoBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnRecommendBean;

import java.util.List;

public interface XhxnView2 extends BaseView {

    /**
     * 显示小红雪能页面小节信息
     *
     * @param infoList
     */
    void showInfoList(List<XhxnInfoBean> infoList);

    /**
     * 显示推荐页面
     *
     * @param xhxnRecommendBean
     */
    void showRecommend(XhxnRecommendBean xhxnRecommendBean);

    /**
     * 显示banner图
     *
     * @param xhBannerList
     */
    void showBanners(List<XhBanner> xhBannerList);


    /**
     * 设备体验视频
     */
    void showVideoExperience(VideoExperice videoExperice);
}
