/*
 * Fetches a single MomChange record by passing the query map unchanged to the member API's
 * getMomChanges endpoint. Despite the plural endpoint name, the declared return type is one
 * object, not a list.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.home.MomChange;
import com.norvoria.motherandbaby.contract.MomChangeService;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.Map;

public class MomChangeRepository implements MomChangeService {
    @Override
    public Observable<BaseResponseBean<MomChange>> getMomChange(Map<String, Object> map) {
        return MemberHttpClient.getInstance().getMemberApi().getMomChanges(map);
    }
}
