package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.vaccine.VaccineBean;

import java.util.Map;

public interface VaccineApi2 {

    io.reactivex.Observable<BaseResponseBean<VaccineBean>> getVaccineDetail(Map<String,Object> maps);

    /**
     * Status comes back as a plain string payload, not as a VaccineBean.
     */
    io.reactivex.Observable<BaseResponseBean<String>> getVaccineStatus(Map<String,Object> maps);

    io.reactivex.Observable<BaseResponseBean<String>> submitVaccineForm(FormBodys body);

    /**
     * Deletion sends form fields, just like submission.
     */
    io.reactivex.Observable<BaseResponseBean<String>> deleteVaccineRecord(FormBodys body);
}
