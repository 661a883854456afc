/*
 * Declares one request that takes a parameter map and returns an Observable of a wrapped
 * GiftBanner, the object GiftBannerView displays.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.GiftBanner;

import java.util.Map;

public interface GiftBannerApi {

    /**
     * 获取专属礼包数据
     * @param params
     * @return
     */
    Observable<BaseResponseBean<GiftBanner>> getInviteIntroduce(Map<String, Object> params);
}
