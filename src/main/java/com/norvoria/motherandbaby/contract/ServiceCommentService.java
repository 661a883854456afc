/*
 * Declares the service comment calls as RxJava Observables. Two map-parameterized queries emit a
 * wrapped ServiceComment list and a single DieBean. Two form-body actions, count conversion and
 * flower sending, return only strings.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.club.DieBean;
import com.norvoria.motherandbaby.entity.club.ServiceComment;

import java.util.List;
import java.util.Map;

public interface ServiceCommentService {
    Observable<BaseResponseBean<List<ServiceComment>>> getMealComments(Map<String, Object> map);

    Observable<BaseResponseBean<DieBean>> getDieDetails(Map<String, Object> map);


    /**
     * Count exchange and flower sending both post a form body and return only a string.
     */
    Observable<BaseResponseBean<String>> convertCount(FormBodys requestBody);

    Observable<BaseResponseBean<String>> sendFlower(FormBodys requestBody);

}
