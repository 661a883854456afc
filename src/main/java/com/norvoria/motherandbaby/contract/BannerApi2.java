/*
 * Declares one argument-free call that yields an Observable of a wrapped Banner response.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.bean.Banner;

public interface BannerApi2 {

    io.reactivex.Observable<BaseResponseBean<Banner>> fetchBanner();

}
