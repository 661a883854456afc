/*
 * Implements CategoryApi with two reads. Each passes its map unchanged to the member API and
 * returns its Observable: one gives CommonCategory lists and the other gives DoBehaviors lists.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.CategoryApi;
import com.norvoria.motherandbaby.entity.tools.naydo.CommonCategory;
import com.norvoria.motherandbaby.entity.tools.naydo.DoBehaviors;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

public class CommonCategoryRemote implements CategoryApi {

    @Override
    public io.reactivex.Observable<BaseResponseBean<List<CommonCategory>>> fetchCategories(Map<String, Object> parmas) {
        return MemberHttpClient.getInstance().getMemberApi().getBehaviorCategories(parmas);
    }

    /**
     * The two calls are independent here, and nothing forces categories to be fetched before
     * behaviors.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<List<DoBehaviors>>> fetchBehaviorList(Map<String, Object> parmas) {
        return MemberHttpClient.getInstance().getMemberApi().getBehaviorList(parmas);
    }
}
