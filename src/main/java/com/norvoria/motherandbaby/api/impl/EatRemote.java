/*
 * Implements EatApi by relaying each call to the member API from MemberHttpClient. The detail read
 * takes a query map, the two writes take FormBodys, and every result is the endpoint's Observable
 * untouched.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.EatApi;
import com.norvoria.motherandbaby.entity.tools.eat.EatBean;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.Map;

/**
 * Eat detail and submission calls. submitFoodFavorite and updateSnsShare go to separate member API
 * endpoints, so keep them distinct when editing.
 */
public class EatRemote implements EatApi {

    /**
     * getEatDetail reads getFood for one EatBean, whereas EatListRemote reads getFoods for the
     * list.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<EatBean>> getEatDetail(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getFood(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> submitFoodFavorite(FormBodys params) {
        return MemberHttpClient.getInstance().getMemberApi().submitFoodFavorite(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> updateSnsShare(FormBodys params) {
        return MemberHttpClient.getInstance().getMemberApi().updateSnsShare(params);
    }
}
