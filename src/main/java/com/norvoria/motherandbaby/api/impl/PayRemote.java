package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.contract.JsonApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;

/**
 * Submits the form via updateShopReview. The reply is a raw JsonObject left for the caller to read.
 */
public class PayRemote implements JsonApi {

    @Override
    public io.reactivex.Observable<BaseResponseBean<JsonObject>> updateShopReview(FormBodys params) {
        return MemberHttpClient.getInstance().getMemberApi().updateShopReview(params);
    }
}
