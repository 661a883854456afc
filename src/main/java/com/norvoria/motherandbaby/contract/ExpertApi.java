package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.consulta.ExpertBean;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;

import java.util.Map;

/**
 * The token call takes no arguments. Submitting a problem posts FormBodys and returns a
 * ProblemBean rather than a String.
 */
public interface ExpertApi {
    io.reactivex.Observable<BaseResponseBean<ExpertBean>> getExpert(Map<String, Object> params);

    io.reactivex.Observable<BaseResponseBean<String>> getQiniuToken();

    io.reactivex.Observable<BaseResponseBean<ProblemBean>> submitProblem(FormBodys bodys);
}
