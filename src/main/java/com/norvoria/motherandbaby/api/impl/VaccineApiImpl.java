/*
 * Saves, updates, reads and deletes vaccination schedule entries through the member API held by
 * MemberHttpClient. Writes use form bodies and reads or deletion use query maps, each passed on
 * unchanged.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.VaccineApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.vaccine.VaccineBean;

import java.util.Map;

/**
 * VaccineApiImpl（疫苗接种相关接口）
 */
public class VaccineApiImpl implements VaccineApi {
    /**
     * Maps to submitVaccineScheduleChoice; the reply is a plain String.
     */
    @Override
    public Observable<BaseResponseBean<String>> saveVaccineRecord(FormBodys formBodys) {
        return MemberHttpClient.getInstance().getMemberApi().submitVaccineScheduleChoice(formBodys);
    }

    /**
     * Maps to updateVaccineScheduleAdditive, so this update is not a resend of saveVaccineRecord's
     * call.
     */
    @Override
    public Observable<BaseResponseBean<String>> updateVaccineRecord(FormBodys formBodys) {
        return MemberHttpClient.getInstance().getMemberApi().updateVaccineScheduleAdditive(formBodys);
    }

    /**
     * Returns one VaccineBean for the keys in params.
     */
    @Override
    public Observable<BaseResponseBean<VaccineBean>> getVaccineDetail(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getVaccineDetail(params);
    }

    /**
     * Maps to deleteVaccineSchedule; the entry to remove must be named in params.
     */
    @Override
    public Observable<BaseResponseBean<String>> deleteVaccineRecord(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().deleteVaccineSchedule(params);
    }
}
