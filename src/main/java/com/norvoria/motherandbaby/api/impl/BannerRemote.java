/*
 * Implements BannerApi2 with one call that takes no input and returns the member API's
 * getAdvertisement Observable, typed as a single Banner rather than a list.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.BannerApi2;
import com.norvoria.motherandbaby.entity.bean.Banner;
import com.norvoria.motherandbaby.network.MemberHttpClient;

public class BannerRemote implements BannerApi2 {

    @Override
    public io.reactivex.Observable<BaseResponseBean<Banner>> fetchBanner() {
        return MemberHttpClient.getInstance().getMemberApi().getAdvertisement();
    }
}
