/*
 * Request contract with one parameterless call that yields an Observable of a BaseResponseBean
 * wrapping a Banner.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.bean.Banner;

public interface BannerApi {

    /**
     * 获取广告头条
     *
     * @return
     */
    Observable<BaseResponseBean<Banner>> getBanners();
}
