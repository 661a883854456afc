/*
 * Implements EatApi2 by forwarding the params map to getFoods and returning the Observable of
 * EatBean lists unchanged. The same EatBean type is what EatRemote.getEatDetail returns for one
 * food.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.EatApi2;
import com.norvoria.motherandbaby.entity.tools.eat.EatBean;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

public class EatListRemote implements EatApi2 {

    @Override
    public io.reactivex.Observable<BaseResponseBean<List<EatBean>>> fetchEatList(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getFoods(params);
    }
}
