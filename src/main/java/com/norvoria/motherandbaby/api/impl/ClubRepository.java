/*
 * Loads the club list from the member api.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.ClubListApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.club.ClubBean;

import java.util.List;
import java.util.Map;

/**
 * 说明 :俱乐部列表
 */
public class ClubRepository implements ClubListApi {
    @Override
    public Observable<BaseResponseBean<List<ClubBean>>> getClubs(Map<String, Object> param) {
        // Club lists are served by getStoreCollections, not by a club-named call, so changing that
        // api method changes what getClubs returns.
        return MemberHttpClient.getInstance().getMemberApi().getStoreCollections(param);
    }
}
