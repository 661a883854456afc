/*
 * Supplies the baby development list by delegating to the shared member API client; the single
 * method takes no parameters and adds no mapping or error handling of its own.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.personal.BabyDevel;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;

public class BabyDevelApi implements com.norvoria.motherandbaby.contract.BabyDevelApi {
    @Override
    public Observable<BaseResponseBean<List<BabyDevel>>> fetchBabyDevels() {
        // The list comes from the member API's getBabyGrowthProgress call and is returned as that
        // call gives it.
        return MemberHttpClient.getInstance().getMemberApi().getBabyGrowthProgress();
    }
}
