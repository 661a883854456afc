package com.norvoria.motherandbaby.contract;

import b.a.g_2;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.bean.Banner;

/**
 * Takes no parameters, unlike most request interfaces here, which take a body map.
 */
public interface BannerApi {

    /**
     * 获取广告头条
     *
     * @return
     */
    g_2<BaseResponseBean<Banner>> getBanners();
}
