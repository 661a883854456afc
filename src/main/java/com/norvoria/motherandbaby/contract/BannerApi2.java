package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.bean.Banner;

/**
 * Fetches a single Banner and takes no parameters.
 */
public interface BannerApi2 {

    b.a.g_2<BaseResponseBean<Banner>> fetchBanner();

}
