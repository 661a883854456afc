/*
 * Request contract with two calls that take a String-keyed Map and each emit an Observable
 * BaseResponseBean list: one of DepartmentBean entries, the other of ProblemBean entries.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.consulta.DepartmentBean;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;

import java.util.List;
import java.util.Map;

/**
 * 咨询问题和科室的网络请求接口
 */
public interface ConsultApi {

    Observable<BaseResponseBean<List<DepartmentBean>>> getDepartmentList(Map<String, Object> body);

    Observable<BaseResponseBean<List<ProblemBean>>> getProblemList(Map<String, Object> body);
}
