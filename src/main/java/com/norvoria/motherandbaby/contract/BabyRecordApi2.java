package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;

import java.util.List;
import java.util.Map;

/**
 * Growth updates are sent as a form body, while deletion uses a query map.
 */
public interface BabyRecordApi2 {

    io.reactivex.Observable<BaseResponseBean<List<BabyRecordEntity>>> updateBabyGrowth(FormBodys formBodys);

    io.reactivex.Observable<BaseResponseBean<String>> deleteBabyGrowth(Map<String,Object> params);

    /**
     * Submission posts a form and returns a String body.
     */
    io.reactivex.Observable<BaseResponseBean<String>> submitBabyRecord(FormBodys formBodys);
}
