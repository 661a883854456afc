/*
 * Implements PersonalApi by forwarding to the member API from MemberHttpClient.getInstance(). The
 * profile and baby-list reads take no input, deletion takes a query map, and no result is cached
 * between calls.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.PersonalApi;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

public class PersonalRemote implements PersonalApi {

    /**
     * Calls deleteBabies, the endpoint that BabyInfoRemote.deleteBabies also uses.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> deleteBabies(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().deleteBabies(params);
    }

    /**
     * getPersonalInfo reads the profile as one PersonalInfo. Nothing here ties it to the baby
     * list, so callers that need both must request them separately.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<PersonalInfo>> getPersonalInfo() {
        return MemberHttpClient.getInstance().getMemberApi().getPersonalInfo();
    }

    /**
     * Calls getBabies, the same list call as BabyInfoRemote.fetchBabyInfos.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<List<BabyInfo>>> getBabyList() {
        return MemberHttpClient.getInstance().getMemberApi().getBabies();
    }
}
