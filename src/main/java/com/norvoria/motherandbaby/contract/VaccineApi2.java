package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.vaccine.VaccineBean;

import java.util.Map;

public interface VaccineApi2 {

    b.a.g_2<BaseResponseBean<VaccineBean>> getVaccineDetail(Map<String,Object> maps);

    /**
     * Status comes back as a plain string payload, not as a VaccineBean.
     */
    b.a.g_2<BaseResponseBean<String>> getVaccineStatus(Map<String,Object> maps);

    b.a.g_2<BaseResponseBean<String>> submitVaccineForm(FormBodys body);

    /**
     * Deletion sends form fields, just like submission.
     */
    b.a.g_2<BaseResponseBean<String>> deleteVaccineRecord(FormBodys body);
}
