package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.consulta.ExpertBean;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;

import java.util.Map;

/**
 * The quota check takes no arguments. Submitting a problem posts FormBodys and returns a
 * ProblemBean rather than a String.
 */
public interface ExpertApi {
    b.a.g_2<BaseResponseBean<ExpertBean>> getExpert(Map<String, Object> params);

    b.a.g_2<BaseResponseBean<String>> checkConsultQuota();

    b.a.g_2<BaseResponseBean<ProblemBean>> submitProblem(FormBodys bodys);
}
