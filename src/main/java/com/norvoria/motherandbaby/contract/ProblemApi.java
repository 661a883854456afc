/*
 * Request contract whose two calls take a String-keyed Map and return Observable BaseResponseBean
 * values: a read of a ProblemBean list and a delete whose result is a String.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;

import java.util.List;
import java.util.Map;

/**
 * 咨询问题的网络请求接口
 */
public interface ProblemApi {

    Observable<BaseResponseBean<List<ProblemBean>>> getProblems(Map<String, Object> body);
    /**
     * The delete call sends a Map, not FormBodys.
     */
    Observable<BaseResponseBean<String>> deleteConsultMessages(Map<String, Object> body);
}
