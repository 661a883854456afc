/*
 * Declares one search call that takes a parameter map and returns an Observable of a wrapped
 * ConsultaSearchBean.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.consulta.ConsultaSearchBean;

import java.util.Map;

public interface ConsultaSearchApi {

    io.reactivex.Observable<BaseResponseBean<ConsultaSearchBean>> searchConsulta(Map<String, Object> params);
}
