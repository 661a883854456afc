/*
 * Serves getInviteIntroduce by calling the member client's getGiftBanners with the caller's map,
 * so the interface method and the client request have different names. The GiftBanner response
 * passes through untouched.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.GiftBannerApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.xhxn.GiftBanner;

import java.util.Map;

public class GiftBannerApiImpl implements GiftBannerApi {
    @Override
    public Observable<BaseResponseBean<GiftBanner>> getInviteIntroduce(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getGiftBanners(params);
    }
}
