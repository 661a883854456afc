package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.consulta.ConsultaSearchBean;

import java.util.Map;

/**
 * Search returns one ConsultaSearchBean built from the query map.
 */
public interface ConsultaSearchApi {

    b.a.g_2<BaseResponseBean<ConsultaSearchBean>> searchConsulta(Map<String, Object> params);
}
