/*
 * Deletes a baby growth entry by forwarding the query map to the member API's deleteBabyGrowth
 * call.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.StringQueryApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.Map;

public class StringMapApiImpl implements StringQueryApi {
    /**
     * Deletion returning a bare String; the map is forwarded without checks.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> deleteBabyGrowth(Map<String, Object> map) {
        // The client is looked up on each call, so this class holds no state.
        return MemberHttpClient.getInstance().getMemberApi().deleteBabyGrowth(map);
    }
}
