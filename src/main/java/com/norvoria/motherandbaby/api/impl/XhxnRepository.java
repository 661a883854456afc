/*
 * Supplies the content blocks of one feature: a video experience, an information list, a
 * recommendation and banners, each loaded by its own member api call. The calls share no state, so
 * they can be requested in any order or side by side.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.XhxnApi2;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.xhxn.VideoExperice;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhBanner;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnInfoBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnRecommendBean;

import java.util.List;
import java.util.Map;

public class XhxnRepository implements XhxnApi2 {
    @Override
    public Observable<BaseResponseBean<VideoExperice>> fetchVideoExperience(Map<String, Object> mapParam) {
        // Backed by getXhVideoBanners, yet it yields a single VideoExperice, not a list of
        // banners.
        return MemberHttpClient.getInstance().getMemberApi().getXhVideoBanners(mapParam);
    }

    @Override
    public Observable<BaseResponseBean<List<XhxnInfoBean>>> fetchInfoList(Map<String, Object> param) {
        // Information comes back as a list, and each map here is forwarded unchanged.
        return MemberHttpClient.getInstance().getMemberApi().getXhInformations(param);
    }

    @Override
    public Observable<BaseResponseBean<XhxnRecommendBean>> fetchRecommend(Map<String, Object> param) {
        // The recommendation is one XhxnRecommendBean, not a list.
        return MemberHttpClient.getInstance().getMemberApi().getXhRecommendation(param);
    }

    /**
     * Maps to getXhBanners on the member api, not to the getBanners call that BannerRepository
     * uses.
     */
    @Override
    public Observable<BaseResponseBean<List<XhBanner>>> fetchBanners(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getXhBanners(param);
    }
}
