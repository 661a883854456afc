/*
 * Declares two list queries that each take a parameter map, one for experts and one for
 * departments. Their element types match ConsultaView's two display callbacks.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.consulta.DepartmentBean;
import com.norvoria.motherandbaby.entity.consulta.ExpertBean;

import java.util.List;
import java.util.Map;

public interface ConsultaApi {

    Observable<BaseResponseBean<List<ExpertBean>>> fetchExperts(Map<String, Object> params);

    Observable<BaseResponseBean<List<DepartmentBean>>> fetchDepartments(Map<String, Object> params);
}
