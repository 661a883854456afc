package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;

/**
 * The after-sale request posts a form and returns the ClubServiceOrder.
 */
public interface ClubOrderApi {

    io.reactivex.Observable<BaseResponseBean<String>> getQiniuToken();

    io.reactivex.Observable<BaseResponseBean<ClubServiceOrder>> submitAfterSale(FormBodys formBodys);
}
