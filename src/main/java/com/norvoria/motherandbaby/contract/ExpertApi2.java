/*
 * Declares one RxJava query that takes a string-keyed parameter map and emits a BaseResponseBean
 * with an ExpertBean list.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.consulta.ExpertBean;

import java.util.List;
import java.util.Map;

public interface ExpertApi2 {

    io.reactivex.Observable<BaseResponseBean<List<ExpertBean>>> getMyExperts(Map<String,Object> maps);

}
