/*
 * Supplies the home banner by delegating to the member api's getAdvertisement call.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.BannerApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.bean.Banner;

/**
 * 说明 :首页banner
 */
public class BannerRepository implements BannerApi {
    @Override
    public Observable<BaseResponseBean<Banner>> getBanners() {
        // Takes no parameters, and the member api is fetched from MemberHttpClient.getInstance()
        // on each call rather than held in a field.
        return MemberHttpClient.getInstance().getMemberApi().getAdvertisement();
    }
}
