/*
 * Chooses between two member API growth calls by an integer type and passes the same parameter map
 * to whichever one it picks.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.home.BabyGrowth;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.Map;

public class BabyGrowthApi implements com.norvoria.motherandbaby.contract.BabyGrowthApi {
    @Override
    public Observable<BaseResponseBean<BabyGrowth>> getBabyGrowth(Map<String, Object> param, int type) {
        // Only the exact value 2 takes the pregnancy branch; every other type, including 0, 1 or a
        // negative number, falls through to getBabyBirthGrowth. For example, type 3 gets birth
        // growth data.
        if (type == 2) {
            // type 2 is served by its own endpoint
            return MemberHttpClient.getInstance().getMemberApi().getPregnancyGrowth(param);
        }
        return  MemberHttpClient.getInstance().getMemberApi().getBabyBirthGrowth(param);
    }
}
