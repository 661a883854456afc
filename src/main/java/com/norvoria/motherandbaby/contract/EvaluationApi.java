/*
 * Declares two RxJava queries on string-keyed parameter maps: one emits a single EvaluationSta
 * object, the other a list of ServiceComment entries.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.club.EvaluationSta;
import com.norvoria.motherandbaby.entity.club.ServiceComment;

import java.util.List;
import java.util.Map;

public interface EvaluationApi {

    io.reactivex.Observable<BaseResponseBean<EvaluationSta>> getEvaluationStatistics(Map<String,Object> maps);

    io.reactivex.Observable<BaseResponseBean<List<ServiceComment>>> getServiceComments(Map<String,Object> maps);
}
