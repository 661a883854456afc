/*
 * Adapts the ExpectantApi contract to the member API. Each of its three methods fetches the member
 * API through MemberHttpClient and returns that endpoint's Observable unchanged. The form body or
 * query map goes straight through, so no validation or mapping happens here.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.entity.tools.expectant.ExpectantBean;
import com.norvoria.motherandbaby.contract.ExpectantApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

public class ExpectantRepository implements ExpectantApi {
    @Override
    public Observable<BaseResponseBean<JsonObject>> submitExpectant(FormBodys formBody) {
        return MemberHttpClient.getInstance().getMemberApi().submitParturitionItem(formBody);
    }

    @Override
    public Observable<BaseResponseBean<List<ExpectantBean>>> queryExpectants(Map<String, Object> map) {
        return MemberHttpClient.getInstance().getMemberApi().getParturitionItems(map);
    }

    @Override
    public Observable<BaseResponseBean<JsonObject>> updateExpectant(FormBodys formBody) {
        // An update is sent to the selectParturition endpoint, whose name does not follow the
        // update wording of the contract.
        return MemberHttpClient.getInstance().getMemberApi().selectParturition(formBody);
    }
}
