/*
 * Supplies the baby list and vaccine overview for BabyVaccineApi by delegating to two member API
 * reads. Both take a query map, and the class holds no state between calls.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.BabyVaccineApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.entity.tools.vaccine.VaccineMainBean;

import java.util.List;
import java.util.Map;

public class BabyVaccineRemote implements BabyVaccineApi {
    /**
     * Babies are read through getVaccineBabies with the given params.
     */
    @Override
    public Observable<BaseResponseBean<List<BabyInfo>>> getBabyInfos(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getVaccineBabies(params);
    }

    /**
     * Vaccine main entries come from getVaccineSchedule as a list.
     */
    @Override
    public Observable<BaseResponseBean<List<VaccineMainBean>>> getVaccineMains(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getVaccineSchedule(params);
    }
}
