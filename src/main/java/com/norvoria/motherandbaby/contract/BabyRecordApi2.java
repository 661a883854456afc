package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;

import java.util.List;
import java.util.Map;

/**
 * Records are fetched with a form body, while status uses a query map.
 */
public interface BabyRecordApi2 {

    b.a.g_2<BaseResponseBean<List<BabyRecordEntity>>> fetchBabyRecords(FormBodys formBodys);

    b.a.g_2<BaseResponseBean<String>> fetchBabyStatus(Map<String,Object> params);

    /**
     * Submission posts a form and returns a String body.
     */
    b.a.g_2<BaseResponseBean<String>> submitBabyRecord(FormBodys formBodys);
}
