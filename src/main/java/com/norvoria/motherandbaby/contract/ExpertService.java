/*
 * Declares two map-parameterized queries returning RxJava Observables. One emits a single
 * ExpertBean and the other a list of ProblemBean entries, each wrapped in BaseResponseBean.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.consulta.ExpertBean;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;

import java.util.List;
import java.util.Map;

/**
 * 专家接口服务类
 *
 */
public interface ExpertService {
    Observable<BaseResponseBean<ExpertBean>> getExpert(Map<String, Object> map);

    Observable<BaseResponseBean<List<ProblemBean>>> getProblems(Map<String, Object> map);
}
