/*
 * Covers actions on one behavior item: reading its detail with a map, and sharing or saving it
 * with form bodies. Each action is forwarded to its own member API call.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.DoBehaviorsApi;
import com.norvoria.motherandbaby.entity.tools.naydo.DoBehaviors;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.Map;

public class NaydoApi implements DoBehaviorsApi {
    /**
     * Share and save are separate member API calls, even though both take form bodies and return
     * a string.
     */
    @Override
    public Observable<BaseResponseBean<String>> updateSnsShare(FormBodys formBodys) {
        return MemberHttpClient.getInstance().getMemberApi().updateSnsShare(formBodys);
    }

    /**
     * This returns one DoBehaviors from getBehaviorDetail, while DoBehaviorsApi.fetchBehaviors
     * returns a list.
     */
    @Override
    public Observable<BaseResponseBean<DoBehaviors>> getBehaviors(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getBehaviorDetail(param);
    }

    /**
     * Saving goes to submitBehaviorFavorite, so the string reply is whatever that call returns.
     */
    @Override
    public Observable<BaseResponseBean<String>> saveBehaviors(FormBodys formBodys) {
        return MemberHttpClient.getInstance().getMemberApi().submitBehaviorFavorite(formBodys);
    }
}
