/*
 * Implements BabyInfoApi2 by handing each call straight to the member API from MemberHttpClient,
 * with no caching, mapping or scheduling, so the caller subscribes and picks threads. Deletion
 * takes a query map, submission takes FormBodys, and the list read takes no input.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.BabyInfoApi2;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

public class BabyInfoRemote implements BabyInfoApi2 {

    /**
     * Uses deleteBabies, the endpoint that PersonalRemote.deleteBabies also calls with its
     * map.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> deleteBabies(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().deleteBabies(params);
    }

    /**
     * fetchBabyInfos forwards to getBabies, the same list call PersonalRemote.getBabyList makes,
     * and the list arrives already typed as BabyInfo.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<List<BabyInfo>>> fetchBabyInfos() {
        return MemberHttpClient.getInstance().getMemberApi().getBabies();
    }

    /**
     * Goes through updateBabies, which is shared with ConfigRemote.updateBabies.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> submitBabyInfo(FormBodys params) {
        return MemberHttpClient.getInstance().getMemberApi().updateBabies(params);
    }
}
