package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.ClubOrderApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;

/**
 * ClubOrderApiImpl（申请售后）
 */
public class ClubOrderApiImpl implements ClubOrderApi {
    /**
     * Forwards the after-sale form unchanged; the result carries the ClubServiceOrder.
     */
    @Override
    public Observable<BaseResponseBean<ClubServiceOrder>> submitAfterSale(FormBodys formBodys) {
        return MemberHttpClient.getInstance().getMemberApi().submitAfterSale(formBodys);
    }
    /**
     * Takes no arguments and makes the same getQiniuToken call as FormSubmitApiImpl.getQiniuToken.
     */
    @Override
    public Observable<BaseResponseBean<String>> getQiniuToken() {
        return MemberHttpClient.getInstance().getMemberApi().getQiniuToken();
    }
}
