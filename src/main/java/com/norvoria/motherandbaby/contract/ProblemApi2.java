/*
 * Declares one call taking a parameter map and returning an Observable of a wrapped ProblemBean
 * list.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;

import java.util.List;
import java.util.Map;

public interface ProblemApi2 {

    io.reactivex.Observable<BaseResponseBean<List<ProblemBean>>> fetchProblems(Map<String,Object> params);

}
