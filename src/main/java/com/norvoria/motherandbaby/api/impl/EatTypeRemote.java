package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.EatTypeApi;
import com.norvoria.motherandbaby.entity.tools.eat.EatTypeBean;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

/**
 * Forwards the map to getFoodCategories and returns the type list as the server sends it.
 */
public class EatTypeRemote implements EatTypeApi {

    @Override
    public io.reactivex.Observable<BaseResponseBean<List<EatTypeBean>>> getEatTypes(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getFoodCategories(params);
    }
}
