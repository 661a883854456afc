/*
 * Implements VaccineApi2 as the vaccine schedule store: add, edit, detail read and delete, each
 * forwarded to one member API endpoint. The class holds no fields, so it imposes no order on these
 * calls.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.VaccineApi2;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.vaccine.VaccineBean;

import java.util.Map;

/**
 * 疫苗相关接口的远程数据源实现
 *
 */
public class VaccineRemote implements VaccineApi2 {


    /**
     * Writes (submit and edit) take form bodies, while reads and delete take a query map. Each call
     * fetches the member API again.
     */
    @Override
    public Observable<BaseResponseBean<String>> submitVaccineForm(FormBodys bodys) {
        // Adding maps to submitVaccineScheduleAdditive.
        return MemberHttpClient.getInstance().getMemberApi().submitVaccineScheduleAdditive(bodys);
    }

    /**
     * Editing posts to updateVaccineScheduleAdditive and answers with a string.
     */
    @Override
    public Observable<BaseResponseBean<String>> editVaccine(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().updateVaccineScheduleAdditive(bodys);
    }

    /**
     * Detail returns one VaccineBean from getVaccineDetail.
     */
    @Override
    public Observable<BaseResponseBean<VaccineBean>> getVaccineDetail(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getVaccineDetail(params);
    }

    /**
     * Deletion goes to deleteVaccineSchedule with a query map and answers with a string.
     */
    @Override
    public Observable<BaseResponseBean<String>> deleteVaccine(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().deleteVaccineSchedule(params);
    }
}
