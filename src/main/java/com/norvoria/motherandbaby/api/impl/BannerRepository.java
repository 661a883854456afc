package com.norvoria.motherandbaby.api.impl;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.BannerApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.bean.Banner;

/**
 * 说明 :首页banner
 */
public class BannerRepository implements BannerApi {
    /**
     * Returns a single Banner object rather than a list, and sends no parameters.
     */
    @Override
    public g_2<BaseResponseBean<Banner>> getBanners() {
        return MemberHttpClient.getInstance().getMemberApi().getBanners();
    }
}
