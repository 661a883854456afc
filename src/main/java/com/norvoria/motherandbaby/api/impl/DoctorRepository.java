/*
 * Provides expert and department lists for consultation, each a direct forward to the member api.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.BaseModel;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.ConsultaApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.consulta.DepartmentBean;
import com.norvoria.motherandbaby.entity.consulta.ExpertBean;

import java.util.List;
import java.util.Map;

/**
 * Extends BaseModel, but neither method here uses anything from it; both go straight to
 * MemberHttpClient.
 */
public class DoctorRepository extends BaseModel implements ConsultaApi {
    @Override
    public Observable<BaseResponseBean<List<ExpertBean>>> fetchExperts(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getExperts(param);
    }

    @Override
    public Observable<BaseResponseBean<List<DepartmentBean>>> fetchDepartments(Map<String, Object> param) {
        // Departments and experts are separate requests, so a caller wanting both must subscribe
        // to each Observable.
        return MemberHttpClient.getInstance().getMemberApi().getDepartments(param);
    }
}
